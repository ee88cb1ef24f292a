/*
 * Keeps an ordered list of ad slots for one owner task, each starting as waiting, and publishes
 * the head entry through a cached state. markRunning, markDone and cancel change entries under the
 * object lock and then republish the head. observeResults maps the cached boxed results into a
 * flow of plain entries. The head is republished after every such call, even when its state did
 * not change, and an empty list publishes null.
 */
package app.session.flow

import app.ads.core.log.LogTags
import ad.space.AdSlot2
import sdk.ad.base.Task
import app.ads.core.task.CacheState
import app.ads.core.task.ValueBox
import app.log.util.Logger
import app.text.codec.strings.impl.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedList

class TaskQueue(val owner: Task, items: List<AdSlot2>) {

    /**
     * Insertion order decides which entry is the head; cancel removes entries while iterating.
     */
    private val entries: MutableList<TaskEntry> = LinkedList()
    private val resultFlow = CacheState<ValueBox<TaskEntry>>()

    init {
        for (o in items) {
            entries.add(TaskEntry(o, WAITING))
        }
    }

    /**
     * Publishes the first entry whatever its state, not the first active one; callers hold the
     * object lock.
     */
    private fun emitFirst() {
        val entry = entries.firstOrNull()
        if (entry == null) {
            resultFlow.set(null)
        } else {
            resultFlow.publish(ValueBox(entry))
        }
    }

    @Synchronized
    fun markRunning(item: AdSlot2, attempt: Int) {
        Logger.startMarker(
            LogTags.withPrefix(TextDecoder.decode(byteArrayOf(), 57)), owner.toString(),
            StringDecoder.decode(byteArrayOf(), 230) + item + "]"
        )
        for (entry in entries) {
            // Only the first matching entry is updated, so a later entry with the same label keeps
            // its state.
            if (entry.matches(item)) {
                entry.state = PLAYING
                entry.attempt = attempt
                break
            }
        }
        emitFirst()
    }

    @Synchronized
    fun findActive(): TaskEntry? {
        var entry: TaskEntry? = null
        for (e in entries) {
            if (e.isActive) {
                entry = e
                break
            }
        }
        return entry
    }

    @Synchronized
    fun markDone(item: AdSlot2) {
        Logger.startMarker(
            LogTags.withPrefix(StringDecoder.decode(byteArrayOf(), 133)), owner.toString(),
            StringDecoder.decode(byteArrayOf(), 33) + item + "]"
        )
        for (entry in entries) {
            if (entry.matches(item)) {
                entry.state = DONE
                break
            }
        }
        emitFirst()
    }

    fun observeResults(): Flow<Result<TaskEntry>> {
        // Publishes the head only when nothing is cached yet, so a new collector receives a
        // current value.
        if (resultFlow.current() == null) {
            synchronized(this) {
                emitFirst()
            }
        }
        return ResultFlow(resultFlow.flow)
    }

    @Synchronized
    fun cancel(item: AdSlot2) {
        Logger.startMarker(
            LogTags.withPrefix(TextDecoder.decode(byteArrayOf(), 253)), owner.toString(),
            TextDecoder.decode(byteArrayOf(), 60) + item + "]"
        )
        var cancelled = false
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.matches(item)) {
                entry.state = CANCELLED
                cancelled = true
            }
            // Trace for [A, B, C] when cancelling B: A does not match and the scan goes on; B is
            // marked and removed; C does not match, so the scan stops. Matching entries directly
            // after the first are removed too.
            if (cancelled && entry.isCancelled) {
                iterator.remove()
                continue
            }
            if (cancelled) {
                break
            }
        }
        emitFirst()
    }

    private class ResultFlow(private val flow: Flow<Result<ValueBox<TaskEntry>>>) :
        Flow<Result<TaskEntry>> {

        override suspend fun collect(collector: FlowCollector<Result<TaskEntry>>) {
            flow.collect(ResultCollector(collector))
        }

        private class ResultCollector(
            private val collector: FlowCollector<Result<TaskEntry>>
        ) : FlowCollector<Result<ValueBox<TaskEntry>>> {

            override suspend fun emit(value: Result<ValueBox<TaskEntry>>) {
                val result = if (value.isSuccess) {
                    // Successful boxes are unwrapped through requireValue; failures are re-emitted
                    // with their original exception.
                    Result.success(value.getOrThrow().requireValue())
                } else {
                    Result.failure<TaskEntry>(value.exceptionOrNull()!!)
                }
                collector.emit(result)
            }
        }
    }
}
