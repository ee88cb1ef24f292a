package app.analytics.dispatch.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Collects the flow with [onCollect]; an error upstream or while collecting goes to [onError]. */
suspend fun <T> Flow<T>.catchAndCollect(onError: suspend (Throwable) -> Unit, onCollect: suspend (T) -> Unit) {
    try {
        catch { onError(it) }.collect { onCollect(it) }
    } catch (cause: Throwable) {
        onError(cause)
    }
}

/** The same, with the flow handed in. */
@JvmName("catchAndCollectFlow")
suspend fun <T> catchAndCollect(flow: Flow<T>, onError: suspend (Throwable) -> Unit, onCollect: suspend (T) -> Unit) =
    flow.catchAndCollect(onError, onCollect)
