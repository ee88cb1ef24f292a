/*
 * Tracks the app's activities by receiving their lifecycle callbacks, so it only sees events once
 * it is registered with the Application. Creation and destruction add and remove entries in
 * createdActivities, resume and pause do the same for resumedActivities, and resume also sets
 * currentActivity. All three fields are public mutable state that callers read directly.
 */
package app.binding.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Holds the most recently resumed activity and is cleared only when that same activity is
     * destroyed.
     */
    var currentActivity: Activity? = null
    /**
     * Insertion-ordered sets ignore duplicate adds, so repeated callbacks for one activity leave a
     * single entry.
     */
    val resumedActivities = LinkedHashSet<Activity>()
    val createdActivities = LinkedHashSet<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Checking identity first keeps a newer current activity from being cleared when an older
        // background activity is destroyed.
        if (currentActivity == activity) {
            currentActivity = null
        }
        createdActivities -= activity
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities -= activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities += activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = activity
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

}
