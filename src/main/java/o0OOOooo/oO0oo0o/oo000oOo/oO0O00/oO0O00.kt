// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package o0OOOooo.oO0oo0o.oo000oOo.oO0O00

object oO0O00 {
    @JvmStatic
    fun o00Oo0o0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
}
