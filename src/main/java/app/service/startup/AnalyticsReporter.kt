/*
 * Logs analytics calls instead of sending them anywhere: each setter, tracking call and send
 * writes one line through a shared logger, with a tag built from decoded text. Both tracking entry
 * points first log the event name with its parameter count. Only while
 * EventDispatcher.instance.collectEnabled is true do they also log every parameter pair. Flushing
 * does nothing.
 */
package app.service.startup

import app.event.Backend
import app.event.EventDispatcher
import app.event.EventTracker
import app.core.service.log.LogTags
import app.util2.StringHelper
import app.strings.runtime.codec.util.TextDecoder
import com.strings.runtime.StringDecoder

class AnalyticsReporter : Backend, EventTracker {
    /**
     * Single logger shared by every method; its tag is decoded once, when the reporter is
     * constructed.
     */
    private val logger = LogTags.tagFor(TextDecoder.decode(byteArrayOf(), 222))

    /**
     * 记录日志
     */
    private fun logWithParams(message: String, params: Map<String, Any>?) {
        // Builds one message: a decoded prefix, the message, a decoded separator, then one entry
        // per parameter. A null map yields only that header.
        val sb = StringBuilder(320)
        var idx = 26
        StringHelper.appendDecodedString(byteArrayOf(), idx, sb, message)
        idx = 245
        sb.append(TextDecoder.decode(byteArrayOf(), idx))
        if (params != null) {
            // Entries follow the map's own iteration order. Each adds a decoded opener, the key, a
            // decoded delimiter, the value and two more decoded pieces.
            params.forEach { (key, value) ->
                sb.append(StringDecoder.decode(byteArrayOf(), 217))
                sb.append(key).append(TextDecoder.decode(byteArrayOf(), 189)).append(value).append(TextDecoder.decode(byteArrayOf(), 172))
                sb.append(TextDecoder.decode(byteArrayOf(), 201))
            }
        }
        logger.startMarker(TextDecoder.decode(byteArrayOf(), 254), sb.toString())
    }

    override fun setLevel(level: Int) {
        logger.startMarker(TextDecoder.decode(byteArrayOf(), 241),
            StringHelper.appendDecodedIntReturn(byteArrayOf(), 168, StringBuilder(), level))
    }

    override fun setBatchSize(batchSize: Int) {
        logger.startMarker(TextDecoder.decode(byteArrayOf(), 69),
            StringHelper.appendDecodedIntReturn(byteArrayOf(), 252, StringBuilder(), batchSize))
    }

    override fun setRetryCount(retryCount: Int) {
        logger.startMarker(TextDecoder.decode(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 42) + retryCount)
    }

    override fun track(name: String, params: Map<String, Any?>?) {
        val tag = StringDecoder.decode(byteArrayOf(), 125)
        val builder = StringBuilder()
        StringHelper.appendDecodedStringOnly(byteArrayOf(), 231, builder, name)
        // The count falls back to 0 when params is null, so a null map still logs the name
        // followed by 0 and a closing bracket.
        logger.startMarker(tag, StringHelper.appendIntChar(
            builder.append(StringDecoder.decode(byteArrayOf(), 52)), params?.size ?: 0, ']'))
        // The flag is read on every call, so switching it changes the detail level from the next
        // event on.
        if (EventDispatcher.instance.collectEnabled) {
            logWithParams(name, params as Map<String, Any>?)
        }
    }

    override fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>) {
        val tag = StringDecoder.decode(byteArrayOf(), 21)
        val builder = StringBuilder()
        StringHelper.appendDecodedString(byteArrayOf(), 19, builder, category)
        logger.startMarker(tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 229)).append(params.size).append(']').toString())
        if (EventDispatcher.instance.collectEnabled) {
            // The category serves as the message for the detailed parameter dump.
            logWithParams(category, params)
        }
    }

    override fun mergeParams(event: Map<String, Any>, common: MutableMap<String, String>?): Map<String, String> {
        // Adds no behaviour of its own; the result is whatever the interface default produces.
        return super.mergeParams(event, common)
    }

    override fun send(eventName: String) {
        logger.startMarker(StringDecoder.decode(byteArrayOf(), 94), eventName)
    }

    /**
     * Nothing is buffered here, so there is nothing to flush.
     */
    override fun flush() {
    }
}
