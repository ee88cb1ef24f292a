package app.cache.sorted

import app.events.dispatch.queue.Dispatcher2
import app.events.dispatch.queue.QueuedDispatcher
import app.loader.scheduler.DelayedTaskScheduler
import app.queue.batch.BatchQueue

open class KeyedCache : QueuedDispatcher() {

    private val entries = HashMap<String, Dispatcher2>()

    val index = DelayedTaskScheduler()

    override fun isReady(): Boolean = true

    override fun setTag(key: String): Dispatcher2 {
        synchronized(entries) {
            var entry = entries[key]
            if (entry == null) {
                val dimensions = defaultDimensions(key)
                entry = BatchQueue(key, Int.MAX_VALUE, dimensions.first, dimensions.second)
                entries[key] = entry
            }
            return entry
        }
    }

    private fun defaultDimensions(key: String): Pair<Int, Int> {
        return Pair(10, 2)
    }
}
