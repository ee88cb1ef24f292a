/*
 * Turns a caught error into one emitted message: it logs the stack trace and the error's message,
 * then emits a decoded text picked by connectivity.
 */
package app.flow.errors

import app.coroutine.NetworkUtils
import app.lifecycle.rx.ValueHolder
import app.binding4.LogUtils
import app.text.cipher.StringCipher
import com.q.bdo.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ValueHolder<Any?>>.ErrorReportEmitter(cause: Throwable) {
    cause.printStackTrace()
    LogUtils.logInfoLine(StringDecoder.decode(byteArrayOf(), 199) + cause.message)
    // Connected and offline cases emit different decoded texts, so downstream can tell a
    // server-side failure from a missing network.
    if (NetworkUtils.isNetworkConnected()) {
        emit(ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 22)))
    } else {
        emit(ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 142)))
    }
}
