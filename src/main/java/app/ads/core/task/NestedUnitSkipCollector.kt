/*
 * Passes each value that is not Unit on to the wrapped collector and discards every Unit value.
 */
package app.ads.core.task

import kotlinx.coroutines.flow.FlowCollector

class NestedUnitSkipCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is Unit) {
            collector.emit(value)
        }
    }
}
