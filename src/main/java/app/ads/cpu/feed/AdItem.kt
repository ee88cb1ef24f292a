package app.ads.cpu.feed

import app.analytics.model.EventPayload
import app.analytics.model.TextPair

open class AdItem(
    open val key: String
) {

    var textPair: TextPair? = null
    var items: List<EventPayload>? = null
    var label: String = ""

    /** The forms the feed list calls (FeedListFragment): the items, and the source whose listeners it names. */
    @JvmName("itemsValue") fun getItems(): List<EventPayload>? = items

    fun setSourceId(sourceId: String) { label = sourceId }

    /** The ad slot the items were asked for; a feed source ([CpuFeedSource]) names its own. */
    open fun getAdSlotId(): String = key

    /** The key that the feed's content listeners are registered under (as [CacheWriter] uses [label]). */
    fun getPlacement(): String = label

    /** The content channel the items belong to: the name of the request's channel pair. */
    fun getChannel(): String? = textPair?.primaryText
}
