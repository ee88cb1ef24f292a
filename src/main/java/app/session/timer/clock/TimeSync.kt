package app.session.timer.clock

/** The time source that [ClockOffsetStore] reads: the fetcher of [SessionTimer]. */
object TimeSync {
    fun provider(): HttpTimeFetcher = SessionTimer.instance.fetcher
}
