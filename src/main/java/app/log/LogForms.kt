package app.log

/** The short forms of a TaggedLogger's lines that the ad code calls. */
fun log(logger: TaggedLogger, subTag: String, msg: String) = logger.info(subTag, msg)

fun TaggedLogger.logDebug(subTag: String, msg: String) = debug(subTag, msg)

fun TaggedLogger.logWarn(subTag: String, msg: String) = warn(subTag, msg)

fun TaggedLogger.debugLog(subTag: String, msg: String) = debug(subTag, msg)

fun TaggedLogger.logInfo(subTag: String, msg: String) = info(subTag, msg)

fun TaggedLogger.logProps(subTag: String, msg: String) = info(subTag, msg)

fun TaggedLogger.logWarning(subTag: String, msg: String) = warn(subTag, msg)

fun TaggedLogger.errorLog(subTag: String, msg: String) = error(subTag, msg)

fun TaggedLogger.info(subTag: String, msg: String) = info(subTag, msg, null)
