/*
 * Runs the request block and emits its data as a present value only if the response has data and
 * succeeded; otherwise it emits nothing.
 */
package app.flow.errors

import app.geo.ip.model.ApiResponse
import app.lifecycle.rx.ValueHolder
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<ValueHolder<T>>.mapSuccess(
    block: suspend () -> ApiResponse<T>
) {
    block().let {
        when(it.hasData() && it.isSuccess()) {
           true -> emit(ValueHolder.PresentValue(it.data!!))
           false -> Unit
        }
    }
}
