package app.ads.core.log

import app.log.TaggedLogger

/** Loggers of the ad core under their tags (written from its callers): `logger(tag)` or `logger.getLogger(tag)`. */
object LogTags {
    @JvmField
    val logger = Loggers()

    fun withPrefix(tag: String): TaggedLogger = logger(tag)

    class Loggers {
        operator fun invoke(tag: String): TaggedLogger = app.logging.LogTags.create(tag)

        fun getLogger(tag: String): TaggedLogger = invoke(tag)
    }
}
