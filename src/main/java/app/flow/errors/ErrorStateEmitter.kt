/*
 * Works like the geocode error handler but for any value type: it prints and logs the exception,
 * then emits one named value chosen by network connectivity.
 */
package app.flow.errors

import com.q.bdo.StringDecoder
import app.common.text.codec.strings.TextDecoder
import app.coroutine.NetworkUtils
import app.lifecycle.rx.ValueHolder
import app.binding4.LogUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<ValueHolder<T>>.emitErrorState(
    exception: Throwable
) {
    exception.printStackTrace()
    LogUtils.logInfoLine(StringDecoder.decode(byteArrayOf(), 101) + exception.message)

    when (NetworkUtils.isNetworkConnected()) {
        true -> emit(
            ValueHolder.NamedValue(
                StringDecoder.decode(byteArrayOf(), 58)
            )
        )
        // Unlike the connected branch, the offline text is decoded with TextDecoder rather than
        // StringDecoder.
        false -> emit(
            ValueHolder.NamedValue(
                TextDecoder.decode(byteArrayOf(), 157)
            )
        )
    }
}
