// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.text

object StringBuilderUtils {
    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun buildWithDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    object StringHelper {
        @JvmStatic
        fun appendDecodedObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedObjectAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    }
}
