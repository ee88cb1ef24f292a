// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.runtime.text.builders.support

object StringBuilderUtils {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendIntField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendLong(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendLongField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendTextAndChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
}
