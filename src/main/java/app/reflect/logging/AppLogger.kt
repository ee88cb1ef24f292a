/*
 * Shared logger that prefixes each message with a tag, joined by one space, at the matching log
 * level.
 */
package app.reflect.logging

import app.binding4.LogUtils
import app.text.codec.internal.impl.TextDecoder

object AppLogger {

    /**
     * Created once, when the object is first accessed.
     */
    val logger = LogUtils.getLogger(TextDecoder.decodeText(byteArrayOf(), 26))

    fun logDebug(t: String, msg: String) {
        logger.debug("$t $msg")
    }

    fun logWarn(t: String, msg: String) {
        logger.warn("$t $msg")
    }

    fun logError(t: String, msg: String) {
        logger.error("$t $msg")
    }

    fun logVerbose(t: String, msg: String) {
        logger.verbose("$t $msg")
    }
}
