/*
 * Reports errors as analytics events: logError sends one fixed decoded event whose single extra
 * holds the flag as "true" or "false", and the message and throwable are not forwarded.
 */
package app.analytics

import app.analytics.dispatch.PermissionFragment as Logger
import app.event.EventDispatcher
import app.strings.TextDecoder

class ErrorReporter : Logger {
    override fun logInfo(message: String) {

    }

    override fun logWarning(message: String) {

    }

    override fun logError(message: String, flag: Boolean, error: Throwable?) {
        val extras = mapOf(TextDecoder.decode(byteArrayOf(), 18) to java.lang.Boolean.toString(flag))
        EventDispatcher.instance.trackEvent(TextDecoder.decode(byteArrayOf(), 192), TextDecoder.decode(byteArrayOf(), 183), TextDecoder.decode(byteArrayOf(), 84), extras)
    }
}
