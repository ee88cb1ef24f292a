// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util2.text.builder

object StringBuilderUtils {
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String = builder.append(value).append(ch).toString()
}
