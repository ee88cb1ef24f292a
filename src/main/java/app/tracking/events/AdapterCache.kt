/*
 * Holds one RecordListState in a process-wide singleton and opens an ARouter route after storing
 * it.
 */
package app.tracking.events

import app.player.model.RecordListState
import com.alibaba.android.arouter.launcher.ARouter
import app.lib.text.crypt.impl.StringDecoder as StringDecoder2

object AdapterCache {
    var cachedAdapter: RecordListState? = null

    fun showAdapterPage(state: RecordListState) {
        // The state is assigned before navigation() runs, so it is already in place when the route
        // opens.
        cachedAdapter = state
        ARouter.getInstance().build(StringDecoder2.decode(byteArrayOf(), 224)).navigation()
    }

    fun clearCachedAdapter() {
        // Drops the singleton's reference to the stored state.
        cachedAdapter = null
    }
}
