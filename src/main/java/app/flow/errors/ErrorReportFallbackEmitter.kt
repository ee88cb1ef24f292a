/*
 * Does the same error-to-message step as the other emitter, but for collectors of geocode
 * addresses. It logs the error and emits one of two decoded texts, chosen by connectivity.
 */
package app.flow.errors

import app.coroutine.NetworkUtils
import app.geo.ip.model.GeocodeAddress
import app.lifecycle.rx.ValueHolder
import app.binding4.LogUtils
import app.text.cipher.StringCipher
import com.q.bdo.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ValueHolder<GeocodeAddress?>>.ErrorReportFallbackEmitter(cause: Throwable) {
    cause.printStackTrace()
    LogUtils.logInfoLine(StringDecoder.decode(byteArrayOf(), 25) + cause.message)
    if (NetworkUtils.isNetworkConnected()) {
        emit(ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 65)))
    } else {
        // The offline text here is decoded with a different decoder from the connected case.
        emit(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 26)))
    }
}
