// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.strings.builder.helper

object StringAppender {
    @JvmStatic
    fun appendPrefixedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendWithString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
}
