// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.collection.maps

object StringBuilderUtils {
    @JvmStatic
    fun dispatchDecodedAndClear(bytes: ByteArray, key: Int, value: Any?, value2: Any?): String = StringBuilder().append(key.toString()).append(value).append(value2).toString()
    @JvmStatic
    fun newArrayMapFromDecoded(bytes: ByteArray, key: Int, value: Any?): androidx.collection.ArrayMap<String, Any?> = checkNotNull(value) { key.toString() }.let { androidx.collection.ArrayMap() }
}
