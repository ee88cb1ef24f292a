// Stands in for a hidden-string helper of the app (the ad frame's tags and events): the hidden texts
// stay hidden, and each one, having no key, is handed back as the digits of its name's hash.
package app.base.strings

object StringTable {
    private fun hidden(name: String): String = name.hashCode().toUInt().toString()

    @JvmStatic fun optionsTag(): String = hidden("optionsTag")
    @JvmStatic fun actionTag(): String = hidden("actionTag")
    @JvmStatic fun actionSource(): String = hidden("actionSource")
    @JvmStatic fun openEvent(): String = hidden("openEvent")
    @JvmStatic fun loadedEvent(): String = hidden("loadedEvent")
    @JvmStatic fun failedEvent(): String = hidden("failedEvent")
    @JvmStatic fun closedEvent(): String = hidden("closedEvent")
}
