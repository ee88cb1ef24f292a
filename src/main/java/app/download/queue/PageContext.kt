package app.download.queue

import ad.space.AdBidInfo
import ad.space.AdSlot2

/**
 * 页面上下文
 */
class PageContext(
    val pageStore: AdSlot2,
    val config: AdBidInfo
)
