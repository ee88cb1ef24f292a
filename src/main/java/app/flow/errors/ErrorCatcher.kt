/*
 * Turns a failure in a geocode address flow into one named state value, after printing the stack
 * trace and logging the message behind a decoded prefix.
 */
package app.flow.errors

import com.q.bdo.StringDecoder
import app.coroutine.NetworkUtils
import app.geo.ip.model.GeocodeAddress
import app.lifecycle.rx.ValueHolder
import app.binding4.LogUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ValueHolder<GeocodeAddress>>.catchError(
    exception: Throwable
) {
    exception.printStackTrace()
    LogUtils.logInfoLine(StringDecoder.decode(byteArrayOf(), 10) + exception.message)

    // Connectivity at the moment of failure picks which of two decoded texts is emitted.
    when (NetworkUtils.isNetworkConnected()) {
        true -> emit(
            ValueHolder.NamedValue(
                StringDecoder.decode(byteArrayOf(), 3)
            )
        )
        false -> emit(
            ValueHolder.NamedValue(
                StringDecoder.decode(byteArrayOf(), 26)
            )
        )
    }
}
