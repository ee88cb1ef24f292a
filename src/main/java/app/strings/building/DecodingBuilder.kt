// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.strings.building

object DecodingBuilder {
    @JvmStatic
    fun appendDecodedAndReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedStringOnly(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
}
