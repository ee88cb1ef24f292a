/*
 * Holds loaded items in an ArrayList used first-in first-out. notifyRemoved appends an item under
 * the list's lock and then drains while isReady holds. next and peek read the head, and contains
 * removes a matching item. notifyAdded instead locks the pending queue and drops a filter from it
 * once the queue is ready and the filter accepts it.
 */
package app.queue.batch

import app.ads.core.interrupt.Resource as SettingsViewModel
import app.events.dispatch.queue.AdException
import app.events.dispatch.queue.Dispatcher2
import app.events.dispatch.queue.ValueFilter
import app.http.params.item.LoadedItem
import app.ads.core.log.LogTags
import app.util.strings.codec.bytes.ByteStringDecoder
import app.util.text.builder.StringBuilderUtils
import com.strings.codec.StringDecoder

/** Labelled FIFO queue of [LoadedItem]s; list access is synchronized on the list itself. */
open class JobQueue(val label: String) : Dispatcher2() {
  open val queue: ArrayList<LoadedItem> = ArrayList(8)

  override fun peek(): LoadedItem? = synchronized(queue) { if (isEmpty) null else queue.first() }

  open fun logQueue() {
    if (SettingsViewModel.getInstance().isActive()) {
      // Each item's describe() text is wrapped in parentheses and joined with ", ", so two items
      // give "(a), (b)".
      val joined = queue.joinToString(transform = { "(" + it.describe() + ")" })
      val logger = LogTags.logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 15))
      val builder = StringBuilder()
        .append(StringDecoder.decode(byteArrayOf(), 200))
        .append(queue.size)
      logger.logMultiline("", StringBuilderUtils.completeWith(byteArrayOf(), 51, builder, joined, ']'))
    }
  }

  /**
   * Removes the first equal element and returns whether one was present, so a true result also
   * shrinks the queue.
   */
  override fun contains(item: LoadedItem): Boolean = synchronized(queue) { queue.remove(item) }

  /**
   * subList returns a view backed by queue, not a copy, so later adds and removals show through
   * it.
   */
  override fun listAll(): List<LoadedItem> = if (isEmpty) emptyList() else queue.subList(0, queue.size)

  override fun notifyAdded(filter: ValueFilter) {
    synchronized(pendingQueue()) {
      if (isReady()) {
        if (filter.test(this)) {
          pendingQueue().remove(filter)
        }
      }
    }
  }

  override fun notifyRemoved(item: LoadedItem) {
    synchronized(queue) { queue.add(item); item.onEnqueued() }
    // Runs after the synchronized block ends, so drain is called without holding the list's lock.
    flushIfReady()
  }

  override val size2: Int get() = queue.size

  fun flushIfReady() {
    if (isReady()) drain()
  }

  override fun isReady(): Boolean = !isEmpty

  override fun snapshot(): List<LoadedItem> = listAll()

  @Throws(AdException::class)
  override fun next(): LoadedItem = synchronized(queue) {
    if (isEmpty) throw AdException()
    queue.removeAt(0)
  }

  override fun toString(): String = label
}
