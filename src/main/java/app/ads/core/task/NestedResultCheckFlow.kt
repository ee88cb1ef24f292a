/*
 * Turns a flow of Result into a flow of plain values, so the first failure is rethrown and
 * collection stops there.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NestedResultCheckFlow<T>(
    private val flow: Flow<Result<T>>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(NestedResultCheckCollector(collector))
    }
}
