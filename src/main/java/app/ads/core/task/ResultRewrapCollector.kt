/*
 * Forwards each Result unchanged, keeping failures as values instead of throwing them.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.FlowCollector

class ResultRewrapCollector<T>(
    private val collector: FlowCollector<Result<T>>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value)
    }
}
