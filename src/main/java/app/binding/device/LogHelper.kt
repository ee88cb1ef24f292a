/*
 * Sends debug, info, error and verbose messages through a single shared logger, prefixing each
 * message with the caller's tag and a space.
 */
package app.binding.device

import app.log2.Logger
import com.q.bdo.StringDecoder

/**
 * LogHelper - 日志辅助类
 * 
 * 提供日志记录方法：
 * - 统一使用 StringDecoder.decode() 标签
 * - 提供调试日志方法
 * - 提供信息日志方法
 * - 提供错误日志方法
 */
internal object LogHelper {

    /**
     * Created once when the object is first initialised and reused by all four methods.
     */
    val logger: Logger.LogWrapper = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 3))

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }

    fun logVerbose(tag: String, message: String) {
        logger.verbose("$tag $message")
    }
}
