package app.base.runtime.log

import android.util.Log

/** Loggers of the app's host pages, each under its own tag (written from its callers). */
object LogTags {
    @JvmStatic
    fun withSubTag(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun warn(message: String, title: String) {
            Log.w(tag, "$title $message")
        }

        fun logEntry(message: String, parameters: String) {
            Log.i(tag, "$message $parameters")
        }
    }
}
