// Stands in for a hidden-string helper of the app: the consent sheet's ad source, which its sibling
// tab providers name by hidden texts (`StringTable.actionSource`, `StringDecoder.decodeLabel`). The text
// stays hidden and, having no key, is handed back as the digits of its name's hash.
package app.storage.keys

object SessionTracker {
    @JvmStatic
    fun findSelectedSource(): String = "findSelectedSource".hashCode().toUInt().toString()
}
