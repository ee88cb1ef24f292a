package app.dispatch

import android.os.HandlerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The background work of the ad code: a coroutine scope and a handler thread for timers. */
object BackgroundManager {
    /** Scope for work that outlives the screens (config loads, refreshes). */
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val handlerThread by lazy { HandlerThread(BackgroundManager::class.java.simpleName).apply { start() } }

    /** The thread that runs the pollers (PollingTimer). */
    @JvmStatic
    fun getThread(): HandlerThread = handlerThread
}
