/*
 * Collects key-value pairs and joins them into one string: each key, a decoded separator, then its
 * value, with another decoded separator between pairs.
 */
package app.dispatch3

import androidx.collection.ArrayMap
import app.text.TextDecoder
import com.common.strings.StringDecoder

class QueryParams() {

    val params: ArrayMap<String, String> = ArrayMap()

    fun clear() {
        params.clear()
    }

    fun toQueryString(): String {
        if (params.isEmpty()) {
            return ""
        }
        val builder = StringBuilder(32)
        // Indexed walk follows ArrayMap's internal order, not insertion order.
        for (i in 0 until params.size){
            if (i > 0) {
                builder.append(StringDecoder.decode(byteArrayOf(), 245))
            }
            builder.append(params.keyAt(i))
                .append(TextDecoder.decode(byteArrayOf(), 49))
                .append(params.valueAt(i))
        }
        return builder.toString()
    }

    // Empty values are not stored.
    fun put(key: String, value: String) {
        if (value.isEmpty()) {
            return
        }
        // A repeated key replaces the earlier value.
        params[key] = value
    }

    fun size(): Int {
        return params.size
    }
}
