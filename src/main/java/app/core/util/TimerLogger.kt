/*
 * Forwards tagged messages to a single named Logger at debug, info, warning or error level,
 * putting each tag and a space before its message.
 */
package app.core.util

import app.log2.Logger
import app.shared.text.codec.strings.TextDecoder

object TimerLogger {

    val logger = Logger.getLogger(
        TextDecoder.decode(
            byteArrayOf(),
            91
        )
    )

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }

}
