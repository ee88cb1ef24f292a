package app.binding4

import android.content.Context
import app.log2.Logger as AppLog

/**
 * The app's log calls, over app.log2.Logger (the same calls stand as LogUtils.xxx and
 * LogUtils.Logger.xxx); debugMode is set from the debug switch at start-up.
 */
object LogUtils {
    @JvmField
    var debugMode = false

    @JvmStatic
    fun setLogTag(context: Context) {
        AppLog.setLogTag(context.packageName)
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun log(message: String) = AppLog.logInfoLine(message)

    @JvmStatic
    fun logInfoLine(message: String) = AppLog.logInfoLine(message)

    @JvmStatic
    fun logDebugThrowable(tag: String, message: String, th: Throwable?) = AppLog.logDebugThrowable(tag, message, th)

    @JvmStatic
    fun logWarn(message: String) = AppLog.logWarn(message)

    @JvmStatic
    fun logDeprecatedB(tag: String, message: String) = AppLog.logDeprecatedB(tag, message)

    @JvmStatic
    fun logDebugDeprecated(tag: String, message: String) = AppLog.logDebugDeprecated(tag, message)

    @JvmStatic
    fun logWarning(tag: String, message: String, th: Throwable?) = AppLog.logWarning(tag, message, th)

    @JvmStatic
    fun v(tag: String, message: String) = AppLog.logVerboseDeprecated(tag, message)

    @JvmStatic
    fun logVerboseDeprecated(tag: String, message: String) = AppLog.logVerboseDeprecated(tag, message)

    @JvmStatic
    fun logFormat(th: Throwable, message: String, vararg args: Any?) = AppLog.logFormat(th, message, *args)

    @JvmStatic
    fun isLoggable(tag: String, level: Int) = AppLog.isLoggable(tag, level)

    @JvmStatic
    fun debug(tag: String, message: String) = AppLog.logDebugLine(tag, message)

    @JvmStatic
    fun debugError(tag: String, message: String, th: Throwable?) = AppLog.logDebugThrowable(tag, message, th)

    /** A tagged logger; its companion holds the same calls as LogUtils. */
    open class Logger(tag: String) {
        private val wrapper = AppLog.getLogger(tag)

        fun log(message: String) = wrapper.debug(message)

        fun debug(message: String) = wrapper.debug(message)

        fun verbose(message: String) = wrapper.verbose(message)

        fun info(message: String) = wrapper.info(message)

        fun warn(message: String) = wrapper.warn(message)

        fun error(message: String) = wrapper.error(message)

        companion object {
            @JvmStatic
            fun getLogger(tag: String): LogWrapper = LogWrapper(tag)

            fun log(message: String) = AppLog.logInfoLine(message)

            fun log(tag: String, message: String) = AppLog.logDebugLine(tag, message)

            @JvmStatic
            fun logWarn(message: String) = AppLog.logWarn(message)

            @JvmStatic
            fun logWtf(message: String) = AppLog.logWtf(message)

            @JvmStatic
            fun logInfoLine(message: String) = AppLog.logInfoLine(message)

            @JvmStatic
            fun logDeprecatedB(tag: String, message: String) = AppLog.logDeprecatedB(tag, message)

            @JvmStatic
            fun logDebugDeprecated(tag: String, message: String) = AppLog.logDebugDeprecated(tag, message)

            @JvmStatic
            fun logVerboseDeprecated(tag: String, message: String) = AppLog.logVerboseDeprecated(tag, message)

            @JvmStatic
            fun logDebugThrowable(tag: String, message: String, th: Throwable?) = AppLog.logDebugThrowable(tag, message, th)
        }

        /** A tagged logger by its other name. */
        class LogWrapper(tag: String) : Logger(tag)
    }
}
