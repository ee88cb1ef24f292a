package app.cache.pages2

import android.os.Handler
import app.analytics.dispatch.task.catchAndCollect
import app.analytics.dispatch.SessionManager
import kotlinx.coroutines.launch

/**
 * Timers of the analytics session, on its worker thread: a failed snapshot refresh is tried again
 * after a minute ([scheduleCollect]), and stored events are uploaded every `safeTimeout` ms
 * ([schedulePeriodic]).
 */
internal class RefreshScheduler(private val reporter: EventReporter, private val repository: PageRepository) {
    private val handler: Handler by lazy { Handler(SessionManager.getInstance().sessionStore.getLooper()) }

    private val collectTask = Runnable {
        SessionManager.getInstance().scope.launch {
            repository.observePages(false).catchAndCollect(onError = { scheduleCollect() }, onCollect = { })
        }
    }

    private val flushTask = Runnable {
        reporter.flush()
        schedulePeriodic()
    }

    fun scheduleCollect() {
        handler.removeCallbacks(collectTask)
        handler.postDelayed(collectTask, COLLECT_RETRY_MS)
    }

    fun schedulePeriodic() {
        handler.removeCallbacks(flushTask)
        handler.postDelayed(flushTask, SessionManager.getInstance().getConfig().safeTimeout)
    }

    companion object {
        const val COLLECT_RETRY_MS = 60_000L
    }
}
