// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.support.strings

object StringTable {
    @JvmStatic
    fun decryptString50(): String = "50"
}
