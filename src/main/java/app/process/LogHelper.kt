package app.process

import app.log2.Logger

/** Tagged warnings and debug lines of the launch code. */
object LogHelper {
    @JvmStatic
    fun logWarning(tag: String, message: String) = Logger.getLogger(tag).warn(message)

    @JvmStatic
    fun logDebug(tag: String, message: String) = Logger.logDebug(tag, message)
}
