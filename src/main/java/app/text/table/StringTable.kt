// Stands in for a hidden-string helper of the app: the hidden texts stay hidden. These members take
// no key, so each hands back digits made from its own name in place of its text.
package app.text.table

object StringTable {
    private fun hidden(name: String): String = name.hashCode().toUInt().toString()

    fun decodeShowLabel(): String = hidden("decodeShowLabel")

    fun decodeHideLabel(): String = hidden("decodeHideLabel")

    fun decodeMessage(): String = hidden("decodeMessage")

    fun decodeErrorEvent(): String = hidden("decodeErrorEvent")

    fun decodeCancelLabel(): String = hidden("decodeCancelLabel")

    fun decodeDismissLabel(): String = hidden("decodeDismissLabel")
}
