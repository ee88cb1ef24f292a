package app.binding4

import android.content.Context
import app.log2.Logger as AppLog

/** The app's log calls, over app.log2.Logger; debugMode is set from the debug switch at start-up. */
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
    fun logWarn(message: String) = AppLog.logWarn(message)

    /** A tagged logger. */
    class Logger(tag: String) {
        private val wrapper = AppLog.getLogger(tag)

        fun log(message: String) = wrapper.debug(message)

        fun info(message: String) = wrapper.info(message)

        fun warn(message: String) = wrapper.warn(message)
    }
}
