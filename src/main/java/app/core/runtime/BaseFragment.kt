package app.core.runtime

import android.app.Activity
import app.callback3.BooleanCallback
import java.util.concurrent.CopyOnWriteArrayList

/** AppRuntime's SDK listeners: told when tracking is switched on or off for the current activity. */
class BaseFragment {
    private val listeners = CopyOnWriteArrayList<BooleanCallback>()

    fun addListener(listener: BooleanCallback) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BooleanCallback) {
        listeners.remove(listener)
    }

    fun notifyListeners(activity: Activity, enabled: Boolean) {
        if (activity.isFinishing) return
        for (listener in listeners) listener.onResult(enabled)
    }
}
