package app.mediation.core.ads.log

import app.log4.MessageLogger

/** The ad layer's log lines, on the app's shared message logger. */
fun MessageLogger.Companion.logTo(tag: String, content: String) = debug(tag, content)

fun MessageLogger.Companion.LogE(tag: String, content: String) = MessageLogger().error(tag, content)
