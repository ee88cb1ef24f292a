/*
 * Orders items by priority alone, ascending; rank, label and source play no part in ordering, and
 * mode starts at the lowest level constant.
 */
package app.model2

data class RankedItem(val rank: Int, val label: String, val source: String, var priority: Int) : Comparable<RankedItem> {
    companion object {
        const val LEVEL_HIGH = 3
        const val LEVEL_MEDIUM = 2
        const val LEVEL_LOW = 1
    }

    var mode: Int = LEVEL_LOW

    // Negative priorities sort after all non-negative ones
    override fun compareTo(other: RankedItem): Int {
        val as_ = priority
        val bs_ = other.priority
        if (as_ == bs_) {
            return 0
        }
        if (as_ <= -1) {
            return 1
        }
        if (bs_ <= -1) {
            return -1
        }
        // Only non-negative pairs reach here, so 2 versus 5 gives -1.
        return if (as_ <= bs_) -1 else 1
    }
}
