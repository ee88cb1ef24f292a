package app.events.dispatch.queue

import app.events.dispatch.queue.ValueFilter as AdNetworkInfo
import app.http.params.item.LoadedItem
import java.util.LinkedList

abstract class Dispatcher2 {

    private val pending = LinkedList<AdNetworkInfo>()

    /** Takes the next item from the backing collection. */
    abstract fun next(): LoadedItem

    /** Returns the next item without taking it, or null when there is none. */
    abstract fun peek(): LoadedItem?

    abstract fun contains(item: LoadedItem): Boolean

    abstract fun listAll(): List<LoadedItem>

    /** Called after a holder has been added to the pending queue. */
    abstract fun notifyAdded(info: AdNetworkInfo)

    abstract fun notifyRemoved(item: LoadedItem)

    abstract val size2: Int

    abstract fun isReady(): Boolean

    open val isEmpty: Boolean get() = size2 == 0

    open fun snapshot(): List<LoadedItem> = listAll()

    fun pendingQueue(): LinkedList<AdNetworkInfo> = pending

    /** Offers this dispatcher to each pending holder in order while ready; holders that report done are removed. */
    fun drain() {
        synchronized(pending) {
            val iter = pending.iterator()
            while (iter.hasNext()) {
                if (!isReady()) break
                if (iter.next().test(this)) iter.remove()
            }
        }
    }

    fun register(info: AdNetworkInfo) {
        synchronized(pending) { pending.add(info) }
        notifyAdded(info)
    }

    fun unregister(info: AdNetworkInfo) {
        synchronized(pending) { pending.remove(info) }
    }
}
