/*
 * A shared Dispatcher2 with no items: because isReady is false, drain breaks before testing any
 * pending holder, so registered holders stay queued until unregistered.
 */
package app.events.dispatch.queue

import app.events.dispatch.queue.ValueFilter as AdNetworkInfo
import app.http.params.item.LoadedItem
import com.q.bdo.StringDecoder2

/** Never ready, never holds anything. */
object EmptyDispatcher : Dispatcher2() {
    /**
     * next throws NoSuchElementException, while peek returns null for the same empty state.
     */
    override fun next(): LoadedItem = throw NoSuchElementException(StringDecoder2.decode(byteArrayOf(), 155))
    override fun peek(): LoadedItem? = null
    override fun contains(item: LoadedItem): Boolean = false
    override fun listAll(): List<LoadedItem> = emptyList()
    /**
     * With this no-op, register only adds the holder to the pending queue.
     */
    override fun notifyAdded(info: AdNetworkInfo) {}
    override fun notifyRemoved(item: LoadedItem) {}
    override val size2: Int get() = 0
    override fun isReady(): Boolean = false
}
