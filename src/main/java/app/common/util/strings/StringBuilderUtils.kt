// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.common.util.strings

object StringBuilderUtils {
    @JvmStatic
    fun newBuilderOf(value: Any?): StringBuilder = StringBuilder().append(value)
}
