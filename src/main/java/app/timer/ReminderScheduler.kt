package app.timer

import android.app.Application
import android.os.Handler
import app.route.registry.RouteRegistry

/**
 * Starts the scene reminders in the main process: every [RouteRegistry.IDLE_TIMEOUT_MS] it asks the
 * reminders' registry for its idle check, which runs each reminder's check ([app.route.registry.TutorialStep.isSatisfied]).
 */
object ReminderScheduler {

    private var handler: Handler? = null

    private val tick = object : Runnable {
        override fun run() {
            RouteRegistry.instance.checkIdle()
            handler?.postDelayed(this, RouteRegistry.IDLE_TIMEOUT_MS)
        }
    }

    fun init(application: Application) {
        if (handler != null) return
        handler = Handler(application.mainLooper).also { it.postDelayed(tick, RouteRegistry.IDLE_TIMEOUT_MS) }
    }
}
