package app.ads.cpu.feed

import app.analytics.model.EventPayload
import app.analytics.model.TextPair

open class AdItem(
    open val key: String
) {

    var textPair: TextPair? = null
    var items: List<EventPayload>? = null
    var label: String = ""
}
