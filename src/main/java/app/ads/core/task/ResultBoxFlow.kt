/*
 * Re-exposes a flow of Result as it is, so failures stay boxed as values and are not thrown during
 * collection.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultBoxFlow<T>(
    private val flow: Flow<Result<T>>,
) : Flow<Result<T>> {
    override suspend fun collect(collector: FlowCollector<Result<T>>) {
        flow.collect(ResultBoxCollector(collector))
    }
}
