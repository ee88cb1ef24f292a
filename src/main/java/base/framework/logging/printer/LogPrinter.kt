package base.framework.logging.printer

import app.log4.LogcatPrinter
import app.log4.Logger

/** The printer a module registers with AppLogger: prints each line to logcat. */
class LogPrinter : Logger by LogcatPrinter()
