/*
 * Stores LoadedItem entries in two buckets, high at index 0 and low at index 1, and hands them out
 * by comparing the priority level at the head of each bucket. Items added through addToBucket go
 * into queue, which resolves to the high bucket, and then onEnqueued is called on them. peek and
 * next lock on the buckets array and choose the bucket whose head has the largest level; next also
 * removes that head. snapshot and listAll order the heads, or all items, with the
 * PriorityComparator held in context.
 */
package app.queue.batch

import com.strings.codec.StringDecoder
import app.text.codec.impl.strings.TextDecoder
import app.text.builder.util.StringBuilderUtils
import app.events.dispatch.queue.AdException
import app.ads.core.interrupt.Resource as SettingsViewModel
import app.ads.core.log.LogTags
import app.http.params.item.LoadedItem
import app.cache.sorted.SortedLists

internal class TaskQueue(label: String) : JobQueue(label) {
    private val context = PriorityComparator()
    /**
     * Index 0 starts with capacity 16 and index 1 with 0; the order matters because ties in
     * findHighestPriorityBucket go to the lower index.
     */
    val buckets = arrayOf(ArrayList<LoadedItem>(16), ArrayList(0))
    override val queue: ArrayList<LoadedItem>
        get() = highBucket
    override fun isReady(): Boolean = !isEmpty
    val highBucket: ArrayList<LoadedItem>
        get() = buckets[0]
    val lowBucket: ArrayList<LoadedItem>
        get() = buckets[1]
    /**
     * This is the same object as buckets, so every synchronized block here shares one monitor.
     */
    val lock: Any = buckets

    /**
     * Sums both buckets, e.g. 3 high items and 2 low items give 5.
     */
    override val size2: Int get() =
        buckets.sumOf { it.size }

    open fun addToBucket(item: LoadedItem) {
        queue.add(item)
        item.onEnqueued()
    }

    override fun snapshot(): List<LoadedItem> {
        if (isEmpty) return emptyList()

        // Holds at most one entry per bucket, since only heads are taken.
        val result = ArrayList<LoadedItem>(buckets.size)
        for (bucket in buckets) {
            val item = bucket.firstOrNull() ?: continue
            // Keeps result ordered by context as each head is added.
            SortedLists.insertSorted(result, item, context)
        }
        return result
    }

    override fun listAll(): List<LoadedItem> =
        SortedLists.mergeAll(context, *buckets)

    override fun peek(): LoadedItem? {
        synchronized(lock) {
            // Returning early also avoids indexing with -1, which findHighestPriorityBucket
            // returns when every bucket is empty.
            if (isEmpty) return null

            val bucketIndex = findHighestPriorityBucket()

            return buckets[bucketIndex].first()
        }
    }

    @Throws(AdException::class)
    override fun next(): LoadedItem {
        synchronized(lock) {
            if (isEmpty) throw AdException()

            val bucketIndex = findHighestPriorityBucket()

            return buckets[bucketIndex].removeAt(0)
        }
    }

    // Index of the bucket whose head has the highest priority level, or -1 when all buckets are empty.
    private fun findHighestPriorityBucket(): Int {
        var bestBucket = -1
        var bestPriority = Int.MIN_VALUE

        for (i in buckets.indices) {
            val priority =
                buckets[i]
                    .firstOrNull()
                    ?.priority
                    ?.level
                    ?: continue

            // The comparison is strict, so when both heads are at level 5, bucket 0 wins.
            if (priority > bestPriority) {
                bestPriority = priority
                bestBucket = i
            }
        }

        return bestBucket
    }

    override fun notifyRemoved(item: LoadedItem) {
        synchronized(lock) {
            addToBucket(item)
        }

        // Runs after the lock is released.
        flushIfReady()
    }

    override fun logQueue() {
        // Nothing is logged unless the instance reports itself active.
        if (!SettingsViewModel.getInstance().isActive()) return
        LogTags.withPrefix(StringDecoder.decode(byteArrayOf(), 146))
            .log(StringBuilderUtils.newBuilderWithChar('[').append(label).append(']').toString(),
                 TextDecoder.decode(byteArrayOf(), 68) + size2 + ")")
        var bucketIndex = 0
        for (bucket in buckets) {
            val priorityInfo = bucket.joinToString { "(${it.priority})" }
            LogTags.withPrefix(StringDecoder.decode(byteArrayOf(), 184))
                .log(
                    TextDecoder.decode(byteArrayOf(), 119),
                    StringBuilderUtils.appendDecodedStringChar(
                        byteArrayOf(),
                        30,
                        StringBuilder().append('[').append(bucketIndex)
                            .append(StringDecoder.decode(byteArrayOf(), 225))
                            .append(bucket.size),
                        priorityInfo,
                        ']'
                    )
                )
            bucketIndex++
        }
    }

    // Removes the item from the first bucket that holds it.
    override fun contains(item: LoadedItem): Boolean {
        synchronized(lock) {
            // any stops at the first successful remove, so a duplicate held in a later bucket
            // stays.
            return buckets.any { it.remove(item) }
        }
    }
}
