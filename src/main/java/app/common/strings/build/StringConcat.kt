// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.common.strings.build

object StringConcat {
    @JvmStatic
    fun appendWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun endWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
}
