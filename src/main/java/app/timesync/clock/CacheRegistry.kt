package app.timesync.clock

import app.db.DelegatingStore

/**
 * Keeps the time snapshots of [ServerClock] and [ServerTimeFetcher] under their keys in the app's
 * key-value store, as "server|wall clock|elapsed real time".
 */
object CacheRegistry {
    fun save(key: String, entry: CacheEntry) {
        DelegatingStore.getInstance().putString(
            key, "${entry.getServerTime()}|${entry.getWallClockTime()}|${entry.getElapsedRealtime()}"
        )
    }

    fun get(key: String): CacheEntry? {
        val parts = DelegatingStore.getInstance().getString(key, "").split('|').mapNotNull { it.toLongOrNull() }
        if (parts.size != 3) return null
        return CacheEntry().apply {
            setServerTime(parts[0])
            setWallClockTime(parts[1])
            setElapsedRealtime(parts[2])
        }
    }
}
