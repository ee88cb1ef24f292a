/*
 * Runs a suspend request and maps its response into at most one emission.
 */
package app.flow.errors

import app.geo.ip.model.ApiResponse
import app.geo.ip.model.GeocodeResult
import app.geo.ip.model.RegeocodeAddress
import app.lifecycle.rx.ValueHolder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowResultCollector(collector: FlowCollector<ValueHolder<Any?>>, block: suspend () -> ApiResponse<GeocodeResult<RegeocodeAddress>?>) {
    // Any exception thrown by the block propagates to the caller unhandled.
    val response = block()
    // When the response has no data or is not successful, nothing is emitted and the collector
    // sees no value from this call.
    if (response.hasData() && response.isSuccess()) {
        val result = response.data
        if (result != null) {
            // The infocode is compared against a decoded constant, and a mismatch is treated as a
            // failed request.
            if (result.infocode == StringDecoder.decode(byteArrayOf(), 214)) {
                // 请求成功
                result.regeocode?.let {
                    collector.emit(ValueHolder.PresentValue(it))
                }
            } else {
                // 请求失败
                collector.emit(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 39)))
            }
        }
    }
}
