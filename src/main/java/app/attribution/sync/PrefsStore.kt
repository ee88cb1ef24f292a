package app.attribution.sync

import app.session.timer.clock.ClockOffsetStore

/** The clock of the attribution windows (DayRangeCalculator): now, and a window's end from the first start. */
object PrefsStore {
    val nowMillis: Long get() = System.currentTimeMillis()

    /** The end of a window [durationMillis] long that opens at the app's first start (ClockOffsetStore). */
    fun computeDeadline(durationMillis: Long): Long = ClockOffsetStore.readOffset() * 1000 + durationMillis
}
