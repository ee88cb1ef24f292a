// Stands in for a hidden-string helper of the app: its builder member appends what it is given.
package app.util.text.builder.ext

object StringBuilderUtils {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
}
