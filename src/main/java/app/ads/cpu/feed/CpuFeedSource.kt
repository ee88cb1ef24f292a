package app.ads.cpu.feed

/** A Baidu CPU feed request's result (slot, channel pair, items): [AdItem] under the name its feed sources extend. */
typealias CpuFeedSource = AdItem
