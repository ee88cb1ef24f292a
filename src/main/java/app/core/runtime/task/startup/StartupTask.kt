package app.core.runtime.task.startup

import android.os.SystemClock

/** Marks the end of the app's own start-up (after the SDK and the key-value store are up). */
object StartupTask {
    /** Uptime when start-up finished; 0 until then. */
    @Volatile
    var finishedAt = 0L
        private set

    @JvmStatic
    fun run() {
        if (finishedAt == 0L) finishedAt = SystemClock.elapsedRealtime()
    }
}
