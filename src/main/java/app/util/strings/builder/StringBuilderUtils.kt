// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.strings.builder

/**
 * Most methods append to a StringBuilder and return the builder's whole content as a String, not
 * only the added part. The bytes argument is never read, and key contributes its decimal digits.
 */
object StringBuilderUtils {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, value: Any?, value2: Any?): String = StringBuilder().append(key.toString()).append(value).append(value2).toString()
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedStringReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendPrefixedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun buildWithText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun hashStep(value: Any?, number: Int, number2: Int): Int = (number + (value?.hashCode() ?: 0)) * number2
    @JvmStatic
    fun newBuilderOf(value: Any?): StringBuilder = StringBuilder().append(value)
}
