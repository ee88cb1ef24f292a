// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util.collection.maps

object StringBuilderUtils {
    @JvmStatic
    fun dispatchDecodedAndClear(bytes: ByteArray, key: Int, target: app.core.runtime.analytics.Analytics, params: MutableMap<String, Any?>) { target.dispatch(key.toString(), params); params.clear() }
    @JvmStatic
    fun newArrayMapFromDecoded(bytes: ByteArray, key: Int, value: Any?): androidx.collection.ArrayMap<String, Any?> = checkNotNull(value) { key.toString() }.let { androidx.collection.ArrayMap() }
}
