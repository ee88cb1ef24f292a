package app.download.model

import app.core.util.TimerLogger
import app.stream.state.LoadState

/** Logs each state of the runner's ad requests. */
object LoadStateMonitor {

    @JvmStatic
    fun onState(state: LoadState?) {
        TimerLogger.logError(LoadStateMonitor::class.java.simpleName, state.toString())
    }
}
