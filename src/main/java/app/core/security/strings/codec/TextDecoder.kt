// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.core.security.strings.codec

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
