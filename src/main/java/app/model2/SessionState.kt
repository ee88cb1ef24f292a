package app.model2

import app.download.model.LayerItem

data class SessionState(
    var enabled:Boolean,
    val endpoint: LayerItem,
    val credentials: EntryGroup
)
