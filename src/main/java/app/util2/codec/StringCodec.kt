// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util2.codec

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
