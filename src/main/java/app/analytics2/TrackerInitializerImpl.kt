/*
 * Implements TrackerInitializer by only writing to MessageLogger: init logs one fixed message, and
 * trackEvent logs the event name followed by its parameter map.
 */
package app.analytics2

import android.app.Application
import app.log4.MessageLogger
import app.util.TextDecoder
import app.util2.StringHelper
import com.app.strings.StringDecoder

/**
 * Analytics initializer that only logs events.
 */
class TrackerInitializerImpl : TrackerInitializer {

    companion object {
        @JvmField
        val logTag: String = TextDecoder.decode(byteArrayOf(), 124)
    }

    override fun init(context: Application) {
        MessageLogger.info(StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 248))
    }

    override fun trackEvent(event: String, params: HashMap<String, String>) {
        val tag = StringDecoder.decode(byteArrayOf(), 223)
        val builder = StringBuilder()
        StringHelper.decodeAppString(byteArrayOf(), 43, builder, event)
        // The params map is appended through its string form, so an empty map still produces a
        // logged line.
        MessageLogger.info(tag, builder.append(StringDecoder.decode(byteArrayOf(), 111)).append(params).toString())
    }
}
