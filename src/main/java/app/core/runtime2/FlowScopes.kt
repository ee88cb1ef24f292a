package app.core.runtime2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

public fun <T> launchEmit(
    flow: MutableStateFlow<T>,
    value: T
): Job = launchOn { flow.emit(value) }

public fun launchOn(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context, start, block)

// Collects the flow in the scope; the scope is cancelled once block returns true.
public fun <T> launchCollect(
    flow: Flow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    block: (T) -> Any?
): Job =
    scope.launch {
        flow.collect {
            if (block(it) == true) {
                scope.cancel()
            }
        }
    }

// Like launchCollect, but only the latest value is handled.
public fun <T> launchCollectLatest(
    flow: Flow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    block: (T) -> Any?
): Job =
    scope.launch {
        flow.collectLatest {
            if (block(it) == true) {
                scope.cancel()
            }
        }
    }

// Returns a mutable copy of the source that keeps following it while the scope is active.
public fun <T> mutableMirror(source: StateFlow<T>, scope: CoroutineScope): MutableStateFlow<T> {
    val mirror = MutableStateFlow(source.value)
    scope.launch {
        source.collect {
            mirror.emit(it)
        }
    }
    return mirror
}
