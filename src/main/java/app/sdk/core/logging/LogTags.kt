package app.sdk.core.logging

import app.log.TaggedLogger

/** Loggers of the ad SDK's checks, each under its own tag (written from its callers). */
class LogTags {
    companion object {
        fun forTag(tag: String): TaggedLogger = app.logging.LogTags.create(tag)
    }
}
