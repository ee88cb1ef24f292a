/*
 * Pairs an index with an AppSession. The mutable mode and signal are left out of equals, hashCode
 * and toString.
 */
package app.stream.state

import app.download.model.Supplier
import app.web.ui.AppSession
import com.q.bdo.StringDecoder

data class StateHolder(val index: Int, val scope: AppSession) {
    var mode = 0
    var signal: Supplier<Boolean>? = null
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 202)+index+StringDecoder.decode(byteArrayOf(), 110)+scope+")"    }
}
