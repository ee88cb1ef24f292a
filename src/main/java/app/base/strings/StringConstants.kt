// Stands in for a hidden-string helper of the app (the loading page's tag and argument key): the hidden
// texts stay hidden, and each one is handed back as the digits of its key.
package app.base.strings

object StringConstants {
    @JvmStatic fun decodeString822(): String = "822"
    @JvmStatic fun decodeText672(): String = "672"
}
