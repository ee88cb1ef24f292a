package app.ads.core.task

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * A value of the ad code that is loaded once and watched: the latest result ([value], [latest]) and
 * its changes as a flow ([flow] of results, [observable] and [flows] of the values). With [replay]
 * a new collector first gets the latest value.
 */
class CacheState<T>(replay: Boolean = true, mode: Mode = Mode.Default) {
    enum class Mode { Default }

    private val shared = MutableSharedFlow<Result<T>>(
        replay = if (replay) 1 else 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @Volatile
    var value: Result<T>? = null
        private set

    val flow: Flow<Result<T>> get() = shared

    /** The values as they come. */
    val observable: Values get() = Values()

    inner class Values {
        val flow: Flow<T> get() = shared.mapNotNull { it.getOrNull() }
    }

    fun flows(): Flows = Flows()

    inner class Flows {
        fun loadingFlow(): Flow<T> = observable.flow

        fun resultFlow(): Flow<T> = observable.flow
    }

    fun latest(): Result<T>? = value

    /** The latest value when it is a success, for Java callers (which cannot unwrap a Result). */
    val successValue: T? get() = value?.getOrNull()

    fun set(newValue: T) {
        val result = Result.success(newValue)
        value = result
        shared.tryEmit(result)
    }

    fun put(newValue: T) = set(newValue)

    fun publish(newValue: T) = set(newValue)

    /** Clears the latest value: a new collector gets nothing until the next one. */
    @JvmName("clear")
    fun set(newValue: Nothing?) {
        value = newValue
        shared.resetReplayCache()
    }

    fun current(): Result<T>? = value

    /** The results as a flow, and a new value from a coroutine (RequestManager). */
    fun asFlow(): Flow<Result<T>> = flow

    fun emit(newValue: T) = set(newValue)

    fun update(newValue: T) = set(newValue)
}
