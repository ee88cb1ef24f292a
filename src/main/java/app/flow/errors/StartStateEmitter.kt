/*
 * Follows the same pattern for the start state: each call emits one named value with its own
 * decoded text.
 */
package app.flow.errors

import com.q.bdo.StringDecoder
import app.lifecycle.rx.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import app.geo.ip.model.GeocodeAddress

suspend fun FlowCollector<ValueHolder<GeocodeAddress>>.emitStartState() {
    emit(
        ValueHolder.NamedValue(
            StringDecoder.decode(byteArrayOf(), 239)
        )
    )
}
