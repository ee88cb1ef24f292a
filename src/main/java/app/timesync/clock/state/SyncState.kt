package app.timesync.clock.state

/** The last sync value that [app.timesync.clock.ServerClock] reports. */
object SyncState {
    @Volatile
    private var value: Long = 0L

    fun update(value: Long) {
        this.value = value
    }
}
