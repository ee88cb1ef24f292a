/*
 * Writes one debug line per activity lifecycle step, under the tag ActivityLifecycle, in the form
 * "ClassName step". Each callback passes its activity and a step word to the shared log method.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/** Logs each activity's lifecycle steps (ActivityTrackerInitializer registers it; written from its caller). */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

    private fun log(activity: Activity, step: String) {
        // Uses the class's simple name, so two instances of the same activity give identical
        // lines.
        Log.d("ActivityLifecycle", activity.javaClass.simpleName + " " + step)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    /**
     * Saving instance state is left out, so no line is written for it.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
