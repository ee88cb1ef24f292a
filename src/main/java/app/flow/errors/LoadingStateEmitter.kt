/*
 * Emits one named value with decoded text into a geocode address flow collector, suspending until
 * it is collected.
 */
package app.flow.errors

import com.q.bdo.StringDecoder
import app.geo.ip.model.GeocodeAddress
import app.lifecycle.rx.ValueHolder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ValueHolder<GeocodeAddress>>.emitLoadingState() {
    emit(
        ValueHolder.NamedValue(
            StringDecoder.decode(byteArrayOf(), 103)
        )
    )
}
