/*
 * Keeps key-value pairs in memory to be read once and empties them after a quiet period. put
 * stores an entry under the write lock and reschedules a clear on a background handler thread.
 * take reads under the read lock, then removes the entry it found under the write lock. ClearTask
 * empties the map under that same lock. The companion object holds a shared instance.
 */
package app.cache.timed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.locks.ReentrantReadWriteLock
import app.util.strings.StringDecoder

class TimedCache() {

    private val cache = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    private val handlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 53))
            .apply { start() }
    }
    private val handler = Handler(handlerThread.looper)

    /**
     * One reused instance, so removeCallbacks can cancel the pending clear by identity.
     */
    private val clearTask = ClearTask()

    // Every put restarts the timer; the whole cache is cleared 8 seconds after the last put.
    fun put(key: Any, value: Any) {
        // With puts at 0 s and 5 s, only one clear stays pending, and it runs at 13 s.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000)

        lock.writeLock().lock()
        try {
            cache[key] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun take(key: Any): Any? {
        var value: Any? = null
        lock.readLock().lock()
        try {
            value = cache[key]
        } finally {
            lock.readLock().unlock()
        }

        // Stored values are non-null, so null means a miss and the write lock is skipped.
        if (value != null) {
            lock.writeLock().lock()
            try {
                cache.remove(key)
            } finally {
                lock.writeLock().unlock()
            }
        }

        return value
    }

    private inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: TimedCache = TimedCache()

    }
}
