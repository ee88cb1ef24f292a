// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00

object oO0O00 {
    @JvmStatic
    fun oO0O00(bytes: ByteArray, key: Int): String = key.toString()
}
