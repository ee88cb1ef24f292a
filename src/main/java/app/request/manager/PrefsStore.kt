package app.request.manager

import app.db.DelegatingStore
import app.db.KeyValueStore
import app.util2.StringBuilderUtils
import app.util2.StringCodec
import com.q.strings.StringDecoder
import java.util.Calendar

/**
 * Named key-value store for persistent counters.
 *
 * Each counter row is identified by a [key] composed of a tag plus a suffix
 * (see [buildKey]).
 *
 * Per-key caches ([keyCache] and [counterCache]) keep the hot path free of
 * repeated string concatenation and counter allocation.
 */
object PrefsStore {

    private val prefsLazy: Lazy<KeyValueStore> = lazy {
        DelegatingStore.getInstance().getStore(StringDecoder.decode(byteArrayOf(107, 108, -24, -26, -54, -48, -13, -67, 125, -64, 180.toByte()), 161))
    }

    private fun getPrefs(): KeyValueStore = prefsLazy.value

    /**
     * Per-slot key cache, so that repeatedly looking up the same counter row
     * does not build fresh strings.
     * Keyed by `(prefix.hashCode() * 31 + suffix.hashCode())`.
     */
    private val keyCache = HashMap<Int, String>(128)

    /** Per-key counter cache. */
    private val counterCache = HashMap<String, DailyCounter>(64)

    /**
     * Builds the store key for a [prefix]-[suffix] counter.
     * Memoises the result via [keyCache] so subsequent calls for the same
     * `(prefix, suffix)` pair do not re-concatenate.
     */
    private fun buildKey(prefix: String, suffix: String): String {
        val cacheKey = prefix.hashCode() * 31 + suffix.hashCode()
        var key = keyCache[cacheKey]
        if (key == null) {
            key = StringBuilderUtils.concat(prefix, suffix)
            keyCache[cacheKey] = key
        }
        return key
    }

    /** Returns [key] unchanged. */
    private fun keyOf(key: String): String {
        return key
    }

    /** Returns the cached [DailyCounter] for [tag], creating one if necessary. */
    fun getCounter(tag: String): DailyCounter {
        val cached = counterCache[tag]
        if (cached != null) return cached
        val created = DailyCounter(tag)
        counterCache[tag] = created
        return created
    }

    fun putInt(tag: String, value: Int) {
        getPrefs().putInt(buildKey(tag, StringCodec.decode(byteArrayOf(98, -75, -23, 80, 5, -29, -110, -77, 29, -38, 38), 228)), value)
    }

    fun putLegacyInt(tag: String, value: Int) {
        getPrefs().putInt(buildKey(tag, StringCodec.decode(byteArrayOf(22, -60, -73, 73, 56, -102, -26, 43, -10, -103, -119), 101)), value)
    }

    fun getInt4(tag: String): Int {
        return getPrefs().getInt(buildKey(tag, StringDecoder.decode(byteArrayOf(-92, -52, -107, -58, -42, -18, -22, -10, -66, 53, -126), 4)), 0)
    }

    fun getIntSecondary(tag: String): Int {
        return getPrefs().getInt(buildKey(tag, StringCodec.decode(byteArrayOf(45, -57, -12, 102, -31, -76, 13, -40, -25, -74, -108), 122)), 0)
    }

    fun getIntTertiary(tag: String): Int {
        return getPrefs().getInt(buildKey(tag, StringCodec.decode(byteArrayOf(-50, -24, -73, -111, -88, 59, -17, -59, 71, 124, 55), 133)), 0)
    }

    fun putLong(tag: String, value: Long) {
        getPrefs().putLong(buildKey(tag, StringCodec.decode(byteArrayOf(64, 28, 56, -14, -96, -118, 74, -86, -125, -21, 75), 150)), value)
    }

    fun getLong3(tag: String): Long {
        return getPrefs().getLong(buildKey(tag, StringCodec.decode(byteArrayOf(104, 72, -88, -45, -28, 25, 5, 70, 72, -17, 118), 114)), 0L)
    }

    fun putIntCounter(tag: String, value: Int) {
        getPrefs().putInt(buildKey(tag, StringCodec.decode(byteArrayOf(0, 30, 26, -60, -58, -68, -17, 44, -98, -34, 21), 176)), value)
    }

    fun getCounterInt(tag: String): Int {
        return getPrefs().getInt(buildKey(tag, StringDecoder.decode(byteArrayOf(-1, -85, 10, 48, -58, 66, 61, -6, 92, 109, 92), 62)), 0)
    }

    fun putIntDefault(tag: String, value: Int) {
        getPrefs().putInt(buildKey(tag, StringCodec.decode(byteArrayOf(-92, -67, -72, 110, -109, -20, -92, 109, -125, 22, -112), 224)), value)
    }

    /**
     * Set of persisted counters for a single [key].
     * Rolls over to a fresh slot when the calendar day or hour has changed.
     *
     * The [key] is the base tag; all suffixed reads/writes go through [buildKey].
     */
    class DailyCounter(val key: String) {
        private var cachedCount: Int = 0

        /** Resets the stored count when the calendar day or hour has changed. Returns `true` if rolled over. */
        private fun hasRolledOver(): Boolean {
            val storedCal = Calendar.getInstance()
            storedCal.setTimeInMillis(getLastTime())
            val currentCal = Calendar.getInstance()

            // 6 = DAY_OF_YEAR, 11 = HOUR_OF_DAY
            if (currentCal.get(6) != storedCal.get(6) || currentCal.get(11) != storedCal.get(11)) {
                storeCount(0)
                return true
            }
            return false
        }

        /**
         * Updates the stored timestamp to now and bumps the count if we are still
         * in the same hour; otherwise resets to 1.
         */
        private fun advance() {
            val previousTime = getLastTime()
            setLastTime(System.currentTimeMillis())

            if (previousTime < 1000L) {
                storeCount(1)
                return
            }
            if (!hasRolledOver()) {
                storeCount(getInt4(key) + 1)
            } else {
                storeCount(1)
            }
        }

        /** Returns the stored count, or 0 while [cachedCount] is 0. */
        fun getCountToday(): Int {
            hasRolledOver()
            if (cachedCount == 0) {
                return 0
            }
            return getInt4(key)
        }

        fun storeCount(value: Int) {
            putIntCounter(key, value)
        }

        /** Increments the stored total and returns the prior value. */
        fun increment(): Int {
            cachedCount++
            val dayValue = getStoredDay()
            setStoredCount(dayValue + 1)
            advance()
            return dayValue
        }

        fun setHourValue(value: Int) {
            putLegacyInt(key, value)
        }

        /** Returns the in-process count. */
        fun getCachedCount(): Int = cachedCount

        /** Returns the last-event timestamp in millis. */
        fun getLastTime(): Long = getLong3(key)

        fun getStoredHour(): Int = getIntSecondary(key)

        fun getStoredDay(): Int = getIntTertiary(key)

        fun getStoredCount(): Int = getCounterInt(key)

        fun setLastTime(millis: Long) {
            putLong(key, millis)
        }

        fun getAndIncrementStored(): Int {
            val existing = getStoredCount()
            setHourValue(existing + 1)
            return existing
        }

        fun setCachedCount(value: Int) {
            cachedCount = value
        }

        fun setStoredDay(value: Int) {
            putInt(key, value)
        }

        fun getAndIncrementDay(): Int {
            val existing = getStoredHour()
            setStoredDay(existing + 1)
            return existing
        }

        fun setStoredCount(value: Int) {
            putIntDefault(key, value)
        }
    }
}
