package app.events.dispatch.queue

import app.events.dispatch.queue.ValueMatcher as AdContainerHolder
import java.util.LinkedList

/**
 * Keeps registered [AdContainerHolder]s in FIFO order. [drain] offers this dispatcher
 * to each of them while ready and removes those that report they are done.
 */
abstract class QueuedDispatcher : AdRequest {

    private val pending = LinkedList<AdContainerHolder>()

    abstract override fun setTag(tag: String): Dispatcher2
    abstract override fun isReady(): Boolean

    override fun removeListener(dispatcher: AdContainerHolder) {
        synchronized(pending) {
            pending.remove(dispatcher)
        }
    }

    fun drain() {
        synchronized(pending) {
            val iter = pending.iterator()
            while (iter.hasNext()) {
                if (!isReady()) break
                if (iter.next().test(this)) iter.remove()
            }
        }
    }

    override fun addListener(dispatcher: AdContainerHolder) {
        synchronized(pending) {
            pending.add(dispatcher)
        }
    }

    fun pendingQueue(): LinkedList<AdContainerHolder> = pending
}
