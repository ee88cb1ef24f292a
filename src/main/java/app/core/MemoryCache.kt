/*
 * Holds key-value pairs in a HashMap guarded by a read-write lock, where each successful get also
 * deletes the entry it returns. Every write pushes back one clear task, posted to a Handler on a
 * background worker looper, so the map is emptied 8000 ms after the most recent set or put. The
 * clear task takes the write lock on that worker thread, so it never runs while a read or write
 * holds the lock.
 */
package app.core

import android.os.Handler
import app.binding.util.BackgroundThread
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Read-once cache: an entry is removed when it is read, and the whole cache is
 * cleared [clearDelayMillis] after the last write.
 */
class MemoryCache private constructor() {


    private val cache = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()

    private val handler: Handler
    private val clearTask: ClearTask

    inner class ClearTask : Runnable {


        override fun run() {
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    init {

        handler = Handler(BackgroundThread.HandlerThreadHolder.getWorkerThread().looper)
        clearTask = ClearTask()
    }

    private fun rescheduleClear() {
        // Removing the pending task before posting keeps at most one clear queued: writes at 0 ms
        // and 5000 ms clear at 13000 ms, not at 8000 ms.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000L)
    }

    operator fun get(key: Any): Any? {
        var value: Any?

        lock.readLock().lock()
        try {
            value = cache[key]
        } finally {
            lock.readLock().unlock()
        }
        // Values are non-null, so null means the key is absent, and removal is skipped.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            cache.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun put(key: Any, value: Any) = set(key, value)

    operator fun set(key: Any, value: Any) {
        // The delay restarts before the lock is taken, so even a blocked write already postpones
        // the clear.
        rescheduleClear()
        lock.writeLock().lock()
        try {

            cache!!.put(key, value)

        } finally {

            lock.writeLock().unlock()
        }
    }

    companion object {
        const val clearDelayMillis = 8000L

        private var cachedInstance: MemoryCache? = null

        @JvmStatic
        val instance: MemoryCache
            get() {
                if (cachedInstance == null) {
                    cachedInstance = MemoryCache()
                }
                return cachedInstance!!
            }

        /** The cache in the form its Kotlin callers name it (`MemoryCache.getInstance()`). */
        @JvmName("instanceOf")
        fun getInstance(): MemoryCache = instance
    }
}
