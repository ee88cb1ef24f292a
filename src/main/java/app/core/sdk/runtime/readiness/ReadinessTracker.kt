/*
 * Mirrors the session's ready flag into a LiveData that stays unset until startObserving runs.
 */
package app.core.sdk.runtime.readiness

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.sdk.core.ext.session.SessionHolder

/** Ready once the session is: AppRuntime.isReady() reads it. */
object ReadinessTracker {
    private val ready = MediatorLiveData<Boolean>()

    @JvmStatic
    fun startObserving() {
        // A second addSource with a new lambda would throw; removing first lets callers repeat
        // this.
        ready.removeSource(SessionHolder.sessionReady)
        ready.addSource(SessionHolder.sessionReady) { ready.value = it }
    }

    @JvmStatic
    fun getReadyState(): LiveData<Boolean> = ready
}
