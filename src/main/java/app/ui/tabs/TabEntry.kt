package app.ui.tabs

import ads.config.AdConfig
import ads.config.PathIndex

data class TabEntry(
    var settings: AdConfig.AdItem,
    var title: String,
    var path: String,
    var payload: Any? = null,
    var selected: Boolean = false,
    var enabled: Boolean = false
) {

    /** The entry's place among the tabs. */
    var position = 0

    /** Converts this entry to a [PathIndex]; missing paths become an empty list. */
    fun toDescription(): PathIndex {
        val paths = this.settings.paths ?: emptyList()
        return PathIndex(
            title,
            this.settings.titleA,
            paths,
            payload.toString()
        )
    }
}
