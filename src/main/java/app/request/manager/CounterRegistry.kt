package app.request.manager

import app.db.DelegatingStore
import app.db.KeyValueStore
import app.util2.StringBuilderUtils
import com.q.strings.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

/** Persistent counters kept in a [KeyValueStore]. */
object CounterRegistry {

    private val prefsLazy: Lazy<KeyValueStore> = lazy {
        DelegatingStore.getInstance().getStore(StringDecoder.decode(byteArrayOf(120, -55, -106, -12, -26, -84, -29, -93, 39, 13, 11), 138))
    }

    private fun getPrefs(): KeyValueStore = prefsLazy.value

    private fun setCount(key: String, count: Int): Int {
        getPrefs().putInt(key, count)
        return count
    }

    private fun getCount(key: String): Int {
        return getPrefs().getInt(key, 0)
    }


    /**
     * Counter for a single [key]. The persisted count is stored under a key derived
     * from [key]; [memoryCount] counts the increments made in this process.
     */
    class Counter(val key: String) {
        private val prefKey: String = StringBuilderUtils.appendDecoded(
            byteArrayOf(-84, -10, -100, 124, -30, -92, 5, -60, 87, 9, 12), 196, StringBuilderUtils.newBuilder(key)
        )
        private val memoryCount = AtomicInteger(0)

        /** Writes [value] into the in-memory counter. */
        private fun syncMemory(value: Int) {
            memoryCount.compareAndSet(memoryCount.get(), value)
        }

        /** Persists [value] to the store. */
        fun saveCount(value: Int) {
            synchronized(prefKey) {
                setCount(prefKey, value)
            }
        }

        /** Returns the persisted count. */
        fun loadCount(): Int {
            synchronized(prefKey) {
                return getCount(prefKey)
            }
        }

        /** Increments the persisted count and returns it with the incremented in-memory count. */
        fun nextCount(): Pair<Int, Int> {
            val next = loadCount() + 1
            saveCount(next)
            return Pair(next, memoryCount.incrementAndGet())
        }

        /** Returns the in-memory count for this process. */
        fun getMemoryCount(): Int = memoryCount.get()
    }

    // Counters by key.
    private val counters: HashMap<String, Counter> = HashMap()

    private fun getCounter(key: String): Counter {
        var counter = counters[key]
        if (counter == null) {
            synchronized(counters) {
                counter = counters[key]
                if (counter == null) {
                    counter = Counter(key)
                    counters[key] = counter!!
                }
            }
        }
        return counter!!
    }

    /** Returns the current persisted count for [key] without modifying it. */
    fun peekCount(key: String): Int = getCounter(key).loadCount()

    /** Returns the in-memory count for [key]. */
    fun peekCounterValue(key: String): Int = getCounter(key).getMemoryCount()

    /** Increments the counter and returns both the new persisted count and the in-memory count. */
    fun getCounterPair(key: String): Pair<Int, Int> = getCounter(key).nextCount()
}
