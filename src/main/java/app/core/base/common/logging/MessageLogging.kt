package app.core.base.common.logging

import app.log4.MessageLogger

/** The web page's log lines (written from its calls): MessageLogger's shared info and error lines. */
fun MessageLogger.Companion.logInfo(tag: String, content: String) = info(tag, content)

fun MessageLogger.Companion.logError(tag: String, content: String) = error(tag, content)
