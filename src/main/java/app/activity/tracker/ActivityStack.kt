/*
 * Tracks whether any of the app's activities is started by counting start and stop callbacks, and
 * publishes only the zero/non-zero transitions through LiveData. The singleton registers itself
 * with the application on the first getInstance call, so counting begins at that call.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.framework.AppContextHolder

/** Whether one of the app's activities is in the foreground; it registers itself on first use. */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val foreground = MutableLiveData(false)
    private var started = 0

    fun getForeground(): LiveData<Boolean> = foreground

    override fun onActivityStarted(activity: Activity) {
        // Post-increment: only the 0→1 step sets true, so a second activity starting while one is
        // visible leaves the value as it is.
        if (started++ == 0) foreground.value = true
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) foreground.value = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls register one
         * instance.
         */
        private val holder = lazy {
            ActivityStack().also { AppContextHolder.application.registerActivityLifecycleCallbacks(it) }
        }

        @JvmStatic
        fun getInstance(): ActivityStack = holder.value
    }
}
