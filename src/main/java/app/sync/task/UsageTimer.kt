package app.sync.task

import android.os.SystemClock

/** Times the app's use from start-up on, under the key it is configured with. */
class UsageTimer private constructor() {
    private val startedAt = SystemClock.elapsedRealtime()
    var key: String = ""
        private set

    fun configure(key: String): UsageTimer {
        this.key = key
        return this
    }

    /** Milliseconds since the timer was made. */
    fun elapsed(): Long = SystemClock.elapsedRealtime() - startedAt

    companion object {
        private val holder = lazy { UsageTimer() }

        @JvmStatic
        fun init(): UsageTimer = holder.value
    }
}
