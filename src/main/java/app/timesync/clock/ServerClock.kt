package app.timesync.clock

import android.os.SystemClock
import app.coroutine.StringHolder
import app.timesync.clock.state.SyncState
import com.q.bdo.StringDecoder

/**
 * Manages server time synchronization by coordinating with [ServerTimeFetcher] and
 * keeping cached snapshots of type [CacheEntry].
 *
 * Maintains two cache entries: a current entry and a fetched entry. A singleton
 * instance is accessible via [getInstance].
 */
class ServerClock private constructor() {

    private val fetcherLazy = lazy { ServerTimeFetcher() }

    private val fetcher: ServerTimeFetcher get() = fetcherLazy.value

    private var cachedEntry : CacheEntry? = null

    private var fetchedEntry : CacheEntry? = null

    private fun setFetchedEntry(entry: CacheEntry?) {
        if (entry == null) return
        if (fetchedEntry != null) return

        fetchedEntry = entry
        CacheRegistry.save(StringHolder.decode(byteArrayOf(), 77), entry)
    }

    private fun setCachedEntry(entry: CacheEntry?) {
        if (entry == null) return
        if (cachedEntry != null) return

        cachedEntry = entry
        CacheRegistry.save(StringDecoder.decode(byteArrayOf(), 31), entry)
    }

    /**
     * Returns the current entry. When the held entry is missing or not synced, it is reloaded
     * from the registry; a stored entry that is not synced is replaced by a new one.
     */
    fun getCurrentEntry() : CacheEntry? {
        if (cachedEntry?.isSynced() != true) {
            var entry = CacheRegistry.get(StringDecoder.decode(byteArrayOf(), 0))
            if (entry != null && !entry.isSynced()) {
                entry = createEntry()
                CacheRegistry.save(StringDecoder.decode(byteArrayOf(), 130), entry)
            }
            cachedEntry = entry
        }

        return cachedEntry
    }

    /**
     * Initializes the clock by ensuring a fetched entry exists and updating [SyncState] with zero.
     *
     * @return `true` on completion
     */
    fun initialize() : Boolean {
        if (getFetchedEntry() == null) {
            setFetchedEntry(createEntry())
        }

        SyncState.update(0L)

        return true
    }

    /**
     * Returns the time elapsed according to the current entry, in milliseconds.
     *
     * @return the value of [CacheEntry.getEstimatedTime], or `0` if the current entry is unavailable
     */
    fun getCurrentTime() : Long {
        return getCurrentEntry()?.getEstimatedTime() ?: 0L
    }

    /**
     * Fetches the latest server time from the remote server, fills in the server time of both
     * cache entries where it is still unset, and returns the server-reported time in milliseconds.
     *
     * @return server time from the fetch, or `0` on failure
     */
    suspend fun getServerTime() : Long {
        val serverTime = fetcher.fetchTime()

        if (serverTime > 0L) {
            getCurrentEntry()
                ?.takeIf { it.getServerTime() <= 0L }
                ?.also {
                    it.setServerTime(serverTime - (SystemClock.elapsedRealtime() - it.getElapsedRealtime()))

                    CacheRegistry.save(StringHolder.decode(byteArrayOf(), 95), it)
                }

            getFetchedEntry()
                ?.takeIf { it.getServerTime() <= 0L }
                ?.also {
                    it.setServerTime(serverTime - (SystemClock.elapsedRealtime() - it.getElapsedRealtime()))

                    CacheRegistry.save(StringDecoder.decode(byteArrayOf(), 242), it)
                }
        }

        return serverTime
    }

    /**
     * Returns the time elapsed according to the fetched entry, in milliseconds.
     *
     * @return the value of [CacheEntry.getEstimatedTime], or `0` if no fetched entry exists
     */
    fun getFetchedTime(): Long {
        return getFetchedEntry()?.getEstimatedTime() ?: 0L
    }

    /**
     * Ensures that a current entry exists, creating a new one if needed.
     */
    fun ensureCurrentEntry() {
        val entry = getCurrentEntry()
        if (entry == null) setCachedEntry(createEntry())
    }

    /**
     * Returns the current server time computed from the fetcher's entry and elapsed time since that fetch.
     *
     * @return estimated server time, or `0` if no synced entry exists
     */
    fun currentServerTime(): Long {
        val serverEntry = fetcher.entry ?: return 0L
        if(!serverEntry.isSynced()) return 0L

        val currentTime = SystemClock.elapsedRealtime()

        return serverEntry.getServerTime() + currentTime - serverEntry.getElapsedRealtime()
    }

    /**
     * Returns the fetched entry. When the held entry is missing or not synced, it is reloaded
     * from the registry; a stored entry that is not synced is replaced by a new one.
     */
    fun getFetchedEntry(): CacheEntry? {
        if (fetchedEntry?.isSynced() != true) {
            var entry = CacheRegistry.get(StringHolder.decode(byteArrayOf(), 191))
            if (entry != null && !entry.isSynced()) {
                entry = createEntry()
                CacheRegistry.save(StringDecoder.decode(byteArrayOf(), 99), entry)
            }
            fetchedEntry = entry
        }

        return fetchedEntry
    }

    /**
     * Creates a new [CacheEntry] populated with the current server time, wall clock time, and elapsed real time.
     *
     * @return a newly initialized [CacheEntry]
     */
    fun createEntry(): CacheEntry {
        return CacheEntry().apply {
            setServerTime(currentServerTime())

            setWallClockTime(System.currentTimeMillis())
            setElapsedRealtime(SystemClock.elapsedRealtime())
        }
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 150)

        private val lazyInstance : Lazy<ServerClock> = lazy { ServerClock() }

        /**
         * Returns the singleton [ServerClock] instance.
         *
         * @return the process-wide [ServerClock] singleton
         */
        @JvmStatic
        fun getInstance() : ServerClock {
            return resolveInstance()
        }

        private fun resolveInstance(): ServerClock {
            return lazyInstance.value
        }
    }
}
