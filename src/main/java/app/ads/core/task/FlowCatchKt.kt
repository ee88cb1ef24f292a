/*
 * Collects a flow while routing failures to action instead of letting them escape.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow 执行入口
 *
 * 上游异常与收集过程中的异常都交给 action 处理
 */
suspend fun <T> Flow<T>.catchAndCollect(
    action: suspend (Throwable) -> Unit = FlowErrorHandlers.defaultHandler(),
    collector: FlowCollector<T>
) {
    // catch intercepts only upstream failures. The outer try receives those thrown by collector
    // and any thrown by action itself, so action can run twice for one failure.
    try {
        catch { action(it) }.collect(collector)
    } catch (cause: Throwable) {
        action(cause)
    }
}
