package app.model2

/**
 * The runner's ad state, in order: UPDATING while the ad cache updates (before the page is idle),
 * IDLE, REQUESTING while the full-screen ad is asked for, then its end, which the view model names
 * FINISHED and the junk list READY.
 */
class PlaybackMode private constructor(private val order: Int) : Comparable<PlaybackMode> {

    override fun compareTo(other: PlaybackMode) = order.compareTo(other.order)

    override fun equals(other: Any?) = other is PlaybackMode && other.order == order

    override fun hashCode() = order

    companion object {
        @JvmField val UPDATING = PlaybackMode(0)
        @JvmField val IDLE = PlaybackMode(1)
        @JvmField val REQUESTING = PlaybackMode(2)
        @JvmField val FINISHED = PlaybackMode(3)
        @JvmField val READY = FINISHED
    }
}
