package app.log.util

import app.log.TaggedLogger

/** Marker lines of the ad tasks: a marker line is a debug line of the logger, under the task's name. */
object Logger {
    fun startMarker(logger: TaggedLogger, subTag: String, msg: String) = logger.debug(subTag, msg)
}
