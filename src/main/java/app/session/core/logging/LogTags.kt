package app.session.core.logging

import app.log4.AppLogger
import app.log4.MessageLogger

/** Loggers of the session code. */
object LogTags {
    @JvmField
    val TAG_SSS: MessageLogger = AppLogger.getInstance().createEntry("SSS")
}
