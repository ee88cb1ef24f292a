/*
 * Collects a flow of Result through ResultRewrapCollector, so every Result reaches the collector
 * as it is and in its order.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultRewrapFlow<T>(
    private val flow: Flow<Result<T>>,
) : Flow<Result<T>> {
    override suspend fun collect(collector: FlowCollector<Result<T>>) {
        flow.collect(ResultRewrapCollector(collector))
    }
}
