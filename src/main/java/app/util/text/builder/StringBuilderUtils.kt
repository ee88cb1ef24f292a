// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.text.builder

object StringBuilderUtils {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    /**
     * No key here, only value and then ch, so builder "x" with value 3L and ch ')' gives "x3)".
     */
    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendToString(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun buildDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun completeWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun decodeAppendToString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    /**
     * Adds only the key digits and keeps a negative key's sign, so key -4 on a builder holding "n"
     * gives "n-4".
     */
    @JvmStatic
    fun finishWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
}
