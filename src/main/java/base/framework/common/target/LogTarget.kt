package base.framework.common.target

import app.log4.AppLogger
import app.log4.Logger

/** The framework's log target: writes each line through the app's logger (AppLogger). */
object LogTarget {
    fun info(tag: String, message: String) {
        AppLogger.getInstance().log(Logger.INFO, tag, message, null)
    }
}
