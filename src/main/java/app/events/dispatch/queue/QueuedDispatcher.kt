package app.events.dispatch.queue

import java.util.LinkedList

/**
 * Keeps registered [AdContainerHolder]s in FIFO order. [drain] offers this dispatcher
 * to each of them while ready and removes those that report they are done.
 */
abstract class QueuedDispatcher : AdRequest {

    private val pending = LinkedList<AdContainerHolder>()

    abstract override fun getTag(tag: String): Dispatcher2
    abstract override fun isReady(): Boolean

    override fun setTag(dispatcher: AdContainerHolder) {
        synchronized(pending) {
            pending.remove(dispatcher)
        }
    }

    fun drain() {
        synchronized(pending) {
            val iter = pending.iterator()
            while (iter.hasNext()) {
                if (!isReady()) break
                if (iter.next().consume(this)) iter.remove()
            }
        }
    }

    override fun getReady(dispatcher: AdContainerHolder) {
        synchronized(pending) {
            pending.add(dispatcher)
        }
    }

    fun pendingQueue(): LinkedList<AdContainerHolder> = pending
}
