/*
 * Unwraps each Result before passing it on, so a failed Result throws its exception from emit.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.FlowCollector

class NestedResultCheckCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value.getOrThrow())
    }
}
