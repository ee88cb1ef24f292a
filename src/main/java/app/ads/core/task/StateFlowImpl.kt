/*
 * Acts as both a StateFlow and a MutableSharedFlow by wrapping an inner shared flow. The latest
 * value is kept in a separate AtomicReference that backs value. Collectors, the replay cache and
 * the subscription count come from the inner flow. Each emit updates the reference first, then
 * forwards to the inner flow.
 */
package app.ads.core.task

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class StateFlowImpl<T>(initial: T) : StateFlow<T>, MutableSharedFlow<T> {
    /**
     * One replay slot plus one extra buffer slot; when both are full, emit suspends instead of
     * dropping.
     */
    private val flow = MutableSharedFlow<T>(
        1,
        1,
        BufferOverflow.SUSPEND
    )

    init {
        flow.run {
            tryEmit(initial)
            // Clearing the replay right after seeding means new collectors get nothing until the
            // next emit; the initial value is readable only through value.
            resetReplayCache()
        }
    }

    private val valueRef = AtomicReference(initial)

    override val value: T
        get() = valueRef.get()

    override val replayCache: List<T>
        get() = flow.replayCache

    override val subscriptionCount: StateFlow<Int>
        get() = flow.subscriptionCount

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() = flow.resetReplayCache()

    override suspend fun emit(value: T) {
        valueRef.compareAndSet(this.value, value)
        flow.emit(value)
    }

    override fun tryEmit(value: T): Boolean {
        valueRef.compareAndSet(this.value, value)

        // When the buffer is full, fall back to a blocking emit.
        synchronized(this) {
            if (!flow.tryEmit(value))
                // The inner tryEmit fails when the buffer is full; runBlocking then waits for
                // space while holding the monitor, so concurrent tryEmit calls wait behind it.
                runBlocking { flow.emit(value) }
        }

        return true
    }
}
