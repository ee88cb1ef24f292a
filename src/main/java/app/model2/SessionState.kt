package app.model2

import app.download.model.LayerItem

data class SessionState(
    var enabled:Boolean,
    val endpoint: LayerItem,
    val credentials: EntryGroup
) {
    /** Chooses or leaves this entry; its group stays chosen while any of its entries is. */
    fun toggleChosen() {
        enabled = !enabled
        credentials.enabled = credentials.entries?.any { it.enabled } == true
    }
}
