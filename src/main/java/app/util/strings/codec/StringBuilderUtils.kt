// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.strings.codec

object StringBuilderUtils {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, value: Any?, value2: Any?): String = StringBuilder().append(key.toString()).append(value).append(value2).toString()
}
