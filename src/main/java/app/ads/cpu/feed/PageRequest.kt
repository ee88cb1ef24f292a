/*
 * Holds one page request's state: its key, a title taken from the first item, at most eight items,
 * and a mode that moves from initial to empty or loaded.
 */
package app.ads.cpu.feed

import app.analytics.model.EventPayload

class PageRequest {

    var requestKey = ""

    var title = ""

    var items: List<EventPayload>? = null

    var mode = MODE_INITIAL

    // Keeps at most MAX_ITEMS entries and derives the mode from what is left
    fun updateItems(i: List<EventPayload>?) {
        // With 12 items this keeps indices 0 to 7 and sets MODE_LOADED. subList is a view of the
        // caller's list, not a copy.
        val limitedItems = if ((i?.size ?: 0) > MAX_ITEMS) i?.subList(0, MAX_ITEMS) else i
        mode = if (limitedItems.isNullOrEmpty()) MODE_EMPTY else MODE_LOADED
        items = limitedItems
        refreshTitle()
    }

    /**
     * The title is blank when items is null or empty, or when the first title is null.
     */
    fun refreshTitle() {
        val firstItem = items?.getOrNull(0)
        title = firstItem?.title ?: ""
    }

    companion object {
        const val MODE_INITIAL = 1

        const val MODE_EMPTY = 2

        const val MODE_LOADED = 3

        const val MAX_ITEMS = 8
    }
}
