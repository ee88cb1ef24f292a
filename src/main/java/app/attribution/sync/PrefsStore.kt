package app.attribution.sync

import app.session.timer.clock.ClockOffsetStore

/** The clock of the attribution windows (DayRangeCalculator): now, and a window's end from the first start. */
object PrefsStore {
    val nowMillis: Long get() = System.currentTimeMillis()

    /** The end of a window [durationMillis] long that opens at the app's first start (ClockOffsetStore). */
    fun computeDeadline(durationMillis: Long): Long = ClockOffsetStore.readOffset() * 1000 + durationMillis

    /** A strategy unit's postback state (10 once it is posted), kept per strategy and event key. */
    class Entry(private val key: String) {
        var intValue: Int
            get() = app.cache.PrefsStore.getInt(key, 0)
            set(value) {
                app.cache.PrefsStore.putInt(key, value)
            }
    }

    fun createEntry(strategy: Any, eventKey: String): Entry = Entry("attribution:$strategy:$eventKey")

    /** How many postbacks went through. */
    fun getInt(): Int = app.cache.PrefsStore.getInt("attribution_sent", 0)

    fun putInt(value: Int) {
        app.cache.PrefsStore.putInt("attribution_sent", value)
    }
}
