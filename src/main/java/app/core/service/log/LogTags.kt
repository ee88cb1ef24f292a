package app.core.service.log

import app.log.TaggedLogger

/** Loggers of the start-up analytics reporter, each under its tag (written from its caller): a marker line is a debug line. */
object LogTags {
    fun tagFor(tag: String): TagMarker = TagMarker(app.logging.LogTags.create(tag))

    class TagMarker(private val logger: TaggedLogger) {
        fun startMarker(subTag: String, msg: String) {
            logger.debug(subTag, msg)
        }
    }
}
