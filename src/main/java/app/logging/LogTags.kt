package app.logging

import app.log.Logger
import app.log.TaggedLogger

/** Tagged loggers of the app's log printer: [create] one under a tag, or the shared [EMPTY] one. */
object LogTags {
    @JvmField
    val EMPTY: TaggedLogger = Logger.NamedLogImpl("")

    @JvmStatic
    fun create(tag: String): TaggedLogger = Logger.NamedLogImpl(tag)
}
