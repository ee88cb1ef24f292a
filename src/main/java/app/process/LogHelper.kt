package app.process

import app.log2.Logger

/** Tagged warnings of the launch code. */
object LogHelper {
    @JvmStatic
    fun logWarning(tag: String, message: String) = Logger.getLogger(tag).warn(message)
}
