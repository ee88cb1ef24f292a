package app.monitor

import android.util.Log
import app.throttle.ThrottleManager

/** Told each time a start's end is recorded in the [ThrottleManager]; it logs the record. */
class ThrottleMonitor private constructor() {

    fun onRecordUpdated(manager: ThrottleManager) {
        Log.d(ThrottleMonitor::class.java.simpleName, manager.toString())
    }

    companion object {
        private val shared by lazy { ThrottleMonitor() }

        @JvmStatic
        fun getInstance(): ThrottleMonitor = shared
    }
}
