/*
 * Fans each tracked event and flush out to registered EventTracker observers through one lazily
 * created hub that is itself an EventTracker. Observers live in a plain list guarded by a
 * read-write lock: add and remove take the write lock, while delivery and flush take the read
 * lock. Tracking is asynchronous on a background scope, but flushing runs on the caller's thread.
 */
package app.event

import app.util2.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

class TrackerHub private constructor() : EventTracker {
    companion object {
        private val instanceLazy = lazy { TrackerHub() }

        @JvmStatic
        val instance: TrackerHub get() = instanceLazy.value
    }

    private val observers = ArrayList<EventTracker>()
    private val lock = ReentrantReadWriteLock()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events still get
     * delivered.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    fun addObserver(tracker: EventTracker) {
        lock.writeLock().withLock { observers.add(tracker) }
    }

    fun removeObserver(tracker: EventTracker) {
        lock.writeLock().withLock { observers.remove(tracker) }
    }
                    override fun flush() {
        // Runs on the caller's thread; an exception from one observer is swallowed so the rest are
        // still flushed.
        lock.read {
            for (tracker in observers) {
                try {
                    tracker.flush()
                } catch (_: Exception) {
                }
            }
        }
    }

    // Forwards the event to every observer on a background coroutine; observer failures are ignored.
        override fun track(eventName: String, props: Map<String, *>?) {
                // The map is built before launching, so later changes to the caller's props are
                // not seen by observers; null props leaves only the initial entry.
                val propsSnapshot = StringHelper.singleEntryMap(ByteArray(0), 185, eventName).apply {
            if (props != null) for ((k, v) in props) put(k, v)
        }
        // track returns before delivery; separate launches on Default may run in any order, so
        // observers can see events out of sequence.
        scope.launch {
            lock.read {
                for (tracker in observers) {
                    try {
                        tracker.track(eventName, propsSnapshot)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

}
