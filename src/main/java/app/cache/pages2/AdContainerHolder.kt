/*
 * Debounces report requests for the wrapped repository. Until the session manager is ready, a
 * flush waits on the session flow. Once it is ready, the repository's report runs on the session
 * scope 100 ms after the last flush.
 */
package app.cache.pages2

import android.os.Handler
import app.analytics.dispatch.task.catchAndCollect
import app.analytics.dispatch.SessionManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.cache.pages2.PageRepository as AppSession

class AdContainerHolder(val appSession: AppSession) {

    /**
     * Lazy, so the session store's looper is first looked up on the first ready flush rather than
     * at construction.
     */
    private val handler: Handler by lazy { Handler(SessionManager.getInstance().sessionStore.getLooper()) }

    private inner class FlagCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The emitted value is ignored: any emission, true or false, re-enters flush, which
            // checks readiness again.
            flush()
        }
    }

    private val flushRunnable = Runnable {
        SessionManager.getInstance().scope.launch {
            appSession.report()
        }
    }

    fun flush() {
        if (SessionManager.getInstance().isSessionReady) {
            // Debounce: only the last flush within 100 ms triggers a report
            handler.removeCallbacks(flushRunnable)
            handler.postDelayed(flushRunnable, 100)
        } else {
            SessionManager.getInstance().scope.launch {
                // The empty onError handler drops errors from the session flow without retrying.
                SessionManager.getInstance().sessionFlow.catchAndCollect(onError = {}, onCollect = FlagCollector()::emit)
            }
        }
    }

}
