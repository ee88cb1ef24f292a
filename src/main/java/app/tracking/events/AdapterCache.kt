package app.tracking.events

import app.player.model.RecordListState
import app.lib.text.crypt.impl.StringDecoder as StringDecoder2
import o0OOOooo.oOOoo0.oO0O00.oO0O00.oo000oOo.oO0O00

object AdapterCache {
    var cachedAdapter: RecordListState? = null

    fun showAdapterPage(state: RecordListState) {
        cachedAdapter = state
        oO0O00.oO00O0o().oO0O00(StringDecoder2.decode(byteArrayOf(), 224)).navigation()
    }

    fun clearCachedAdapter() {
        cachedAdapter = null
    }
}
