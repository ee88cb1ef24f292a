/*
 * Receives RequestState values, logs each one, and maps its kind to zero, one or two LoadState
 * updates for the consumer. Each update wraps a fresh LoadRequest built by EventConverter.
 */
package app.ui.card.model

import app.download.model.Callback
import app.http.params.RequestState
import app.init.function.ValueConsumer
import app.log4.AppLogger
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import com.q.bdo.StringDecoder
import app.common.text.codec.decode.StringDecoder as StringDecoder2

class EventDispatcher(
    val consumer: Callback<Resource<LoadRequest>>
) : ValueConsumer<RequestState> {

    override fun accept(value: RequestState?) {
        // Null values are dropped before logging.
        value ?: return
        // The logged text ends with the request's string form.
        AppLogger.instance.createEntry(StringDecoder2
            .decode(byteArrayOf(), 220))
            .info(StringDecoder.decode(byteArrayOf(), 173), 
                StringDecoder.decode(byteArrayOf(), 37) + value)

        // Publishes the load states that belong to the request's kind, by its ordinal (Endpoint):
        // loading, an ad ready, failed, shown, clicked and closed (which completes the ad's flow)
        when (value.kindType.ordinal) {
            // Ordinals 0 and 1 share STARTED; any ordinal not listed, such as 2, 3, 5 or 7,
            // publishes nothing.
            0,
            1 -> {
                consumer.accept(Resource(EventConverter.convert(value), LoadState.STARTED))
            }
            // Two updates go out in order, LOADED then READY, each with its own converted request.
            4 -> {
                consumer.accept(Resource(EventConverter.convert(value), LoadState.LOADED))
                consumer.accept(Resource(EventConverter.convert(value), LoadState.READY))
            }
            6 -> {
                consumer.accept(Resource(EventConverter.convert(value), LoadState.FAILED))
            }
            8 -> {
                consumer.accept(Resource(EventConverter.convert(value), LoadState.SHOWN))
            }
            9 -> {
                consumer.accept(Resource(EventConverter.convert(value), LoadState.CLICKED))
            }
            10 -> {
                consumer.accept(Resource(EventConverter.convert(value), LoadState.COMPLETED))
            }
            else -> {}
        }
    }
}
