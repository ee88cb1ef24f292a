package app.solvevik.init

import app.log4.MessageLogger

/**
 * Checks a content feed answer (written from the repositories' calls): its message is logged under
 * the kind of request that got it (1 a page of items, 2 the default list).
 */
object RuleException {
    fun check(kind: Int, message: String?) {
        if (!message.isNullOrEmpty()) MessageLogger.debug(kind.toString(), message)
    }
}
