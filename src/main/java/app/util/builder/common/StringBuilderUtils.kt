// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.builder.common

object StringBuilderUtils {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
}
