/*
 * Wraps a flow so that its Unit emissions never reach the collector, while other values arrive in
 * order.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopUnitSkipFlow<T>(
    private val flow: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(TopUnitSkipCollector(collector))
    }
}
