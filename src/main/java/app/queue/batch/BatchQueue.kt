package app.queue.batch

import app.events.dispatch.queue.AdException
import app.events.dispatch.queue.Dispatcher2
import app.events.dispatch.queue.ValueFilter
import app.http.params.item.LoadedItem

/**
 * One key's FIFO queue of ad tasks (KeyedCache): it keeps at most [capacity] items; a queued item
 * ([notifyRemoved]) or a new holder ([notifyAdded]) offers the queue to the waiting holders, and
 * [next] takes the oldest. [batchSize] and [parallel] are the key's dimensions.
 */
class BatchQueue(
    val label: String,
    val capacity: Int,
    val batchSize: Int,
    val parallel: Int
) : Dispatcher2() {
    private val queue = ArrayList<LoadedItem>()

    override fun next(): LoadedItem = synchronized(queue) {
        if (queue.isEmpty()) throw AdException(label)
        queue.removeAt(0)
    }

    override fun peek(): LoadedItem? = synchronized(queue) { queue.firstOrNull() }

    override fun contains(item: LoadedItem): Boolean = synchronized(queue) { queue.contains(item) }

    override fun listAll(): List<LoadedItem> = synchronized(queue) { queue.toList() }

    override fun notifyAdded(info: ValueFilter) = drain()

    override fun notifyRemoved(item: LoadedItem) {
        synchronized(queue) {
            if (queue.size >= capacity) return
            queue.add(item)
        }
        drain()
    }

    override val size2: Int get() = synchronized(queue) { queue.size }

    override fun isReady(): Boolean = size2 > 0

    override fun toString(): String = label
}
