package app.config.error.log

import app.log.TaggedLogger

/** The start-up manager's logger (written from its caller). */
object LogTags {
    @JvmField
    val STARTUP: TaggedLogger = app.logging.LogTags.create("Startup")
}
