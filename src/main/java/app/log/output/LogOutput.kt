package app.log.output

import app.log4.MessageLogger

/** A debug line of [MessageLogger] under its short name. */
fun MessageLogger.log(tag: String, message: String) = debug(tag, message)
