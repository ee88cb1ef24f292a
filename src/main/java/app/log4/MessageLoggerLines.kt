package app.log4

/** An info line of a [MessageLogger] under its short name. */
fun MessageLogger.itemPrefix(tag: String, message: String) = info(tag, message)

/** An info line of a [MessageLogger] as the opt-out code writes it. */
fun MessageLogger.log(tag: String, message: String) = info(tag, message)

/** A debug line of a [MessageLogger] under its short name. */
fun MessageLogger.logDebug(tag: String, message: String) = debug(tag, message)
