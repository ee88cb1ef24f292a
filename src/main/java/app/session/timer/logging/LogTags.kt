package app.session.timer.logging

import app.log4.AppLogger
import app.log4.MessageLogger

/** Logger of the session timer; [withTag] gives one under another tag. */
object LogTags : MessageLogger() {
    fun withTag(tag: String): MessageLogger = AppLogger.getInstance().createEntry(tag)
}
