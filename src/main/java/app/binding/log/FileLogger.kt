/*
 * Writes messages to the Android log at debug, info or error level, tagged with the object's class
 * name. JvmStatic lets Java call these methods as statics.
 */
package app.binding.log

import android.util.Log

/** The app's start-up log lines. */
object FileLogger {
    private val TAG = FileLogger::class.java.simpleName

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logException(ex: Throwable?, tag: String) {
        // A null throwable writes nothing.
        if (ex != null) Log.e(TAG, tag, ex)
    }
}
