/*
 * Holds the state of one load request: a fixed key, an optional lifecycle owner and source
 * container, and counters, plus links to neighbouring containers, a StateHolder, and page, retry
 * and depth values set after construction. Only the constructor properties count in the generated
 * equals, hashCode and copy.
 */
package app.stream.state

import androidx.lifecycle.LifecycleOwner
import app.ad.view.AdViewContainer
import app.util.text.codec.core.TextDecoder
import com.q.bdo.StringDecoder

data class LoadRequest(
    val key: String,
    var lifecycleOwner: LifecycleOwner? = null,
    var source: AdViewContainer? = null,
    var timestamp: Long = 0,
    var count: Int = 0
) {
    var holder: StateHolder? = null
    var page = 0
    var retryCount = 0
    var params: HashMap<String, String>? = null
    var previous: AdViewContainer? = null
    var next: AdViewContainer? = null
    var depth = 0
    var target: AdViewContainer? = null
    var extras: AdViewContainer? = null
    var label: String = ""
    // Stores both values in params under fixed keys, creating the map on first use
    fun addParam(string: String, string2: String) {
        if (params == null) {
            params = HashMap<String, String>()
        }
        if (params != null) {
            params!!.put(TextDecoder.decode(byteArrayOf(), 78), string)
        }
        if (params != null) {
            params!!.put(StringDecoder.decode(byteArrayOf(), 10), string2)
        }
    }

    override fun toString(): String {
        // Joins decoded prefixes with field values. lifecycleOwner and source show only as true or
        // false for whether they are set, and params and the neighbour links are left out.
        return TextDecoder.decode(byteArrayOf(), 168)+key+
                StringDecoder.decode(byteArrayOf(), 128)+(lifecycleOwner != null)+
                StringDecoder.decode(byteArrayOf(), 79)+(source != null)+
                TextDecoder.decode(byteArrayOf(), 101)+timestamp+
                TextDecoder.decode(byteArrayOf(), 232)+count+
                TextDecoder.decode(byteArrayOf(), 88)+label+
                TextDecoder.decode(byteArrayOf(), 3)+depth+")"
    }
}
