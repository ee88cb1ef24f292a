package lib.app.core.service.log

import app.log.TaggedLogger
import app.logging.LogTags

/** The app's loggers by tag, as the SDK initializers ask for them (written from their callers). */
class LogManager private constructor() {

    fun logger(tag: String): TaggedLogger = LogTags.create(tag)

    companion object {
        private val instance by lazy { LogManager() }

        @JvmStatic
        fun get(): LogManager = instance
    }
}
