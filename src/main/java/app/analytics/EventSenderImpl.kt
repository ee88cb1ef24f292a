/*
 * Decides a transmit result without sending anything itself. An event name the tracker accepts is
 * noted in the session store and reported as failure. Any other name, or a null tracker, yields
 * success.
 */
package app.analytics

import app.analytics.core2.ParamsBuilder
import app.event.Transmitter
import app.log4.itemPrefix
import app.tracking.impl.session.SessionStore
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder

class EventSenderImpl : Transmitter {
    override fun transmit(eventName: String, category: String, action: String, extras: Map<String, Any>): Transmitter.TransmitResult {
        val builder = ParamsBuilder.getInstance()
        val provider = builder.tracker
        if (provider != null && provider.isValid(eventName)) {
            val store = SessionStore.instance
            val label = StringDecoder.decode(byteArrayOf(), 68)
            val message = StringBuilderUtils.appendDecodedReturn(
                byteArrayOf(),
                247,
                StringBuilderUtils.newBuilderOf(eventName)
            )
            store.itemPrefix(label, message)
            // This is the only path that writes to the session store.
            return Transmitter.TransmitResult.failure
        }

        return Transmitter.TransmitResult.success
    }
}
