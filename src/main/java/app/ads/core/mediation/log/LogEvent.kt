package app.ads.core.mediation.log

import app.log4.MessageLogger

/** The ad loader's event line (EventLogger): debug level under [tag]. */
fun MessageLogger.logEvent(tag: String, content: String) = debug(tag, content)
