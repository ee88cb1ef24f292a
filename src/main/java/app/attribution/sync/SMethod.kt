package app.attribution.sync

import app.log4.AppLogger
import app.log4.MessageLogger

/** The logger of the attribution code. */
object SMethod {
    @JvmField
    val TAG: MessageLogger = AppLogger.getInstance().createEntry("SMethod")
}
