/*
 * Tracks which activities exist, which are currently shown, and whether the app process is in the
 * foreground. One shared instance is reached through instance. register must be called with the
 * Application before any state fills in. Until then the sets are empty, currentActivity is null
 * and foreground is false. Activity callbacks first update the tracked sets and then forward the
 * same event to every listener in lifecycleCallbacks, while a process lifecycle observer drives
 * the foreground flag.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.log4.Logger.Level as LogLevel
import app.network.logging.JulLogger as Logger
import app.base.util.strings.codec.TextDecoder
import com.strings.decode.StringDecoder

class ActivityTracker private constructor() {

    // 当前Activity

    var currentActivity: Activity? = null
        /**
         * Set only on resume. It is cleared on stop or destroy only when that activity is the one
         * stored, so a late stop of an older activity after a newer one resumed leaves the newer
         * one in place.
         */
        private set

    // 额外的生命周期回调

    val lifecycleCallbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    // 维护当前Activity生命周期

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            Logger.log(LogLevel.DEBUG, TextDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 4) + activity)
            // Entries stay in this set until the destroyed callback for the same activity arrives.
            createdActivities.add(activity)
            lifecycleCallbacks.forEach { it.onActivityCreated(activity, bundle) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.log(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 150) + activity)
            if (currentActivity == activity) currentActivity = null
            createdActivities.remove(activity)
            lifecycleCallbacks.forEach { it.onActivityDestroyed(activity) }
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.log(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 131) + activity)
            lifecycleCallbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.log(LogLevel.DEBUG, TextDecoder.decode(byteArrayOf(), 23), TextDecoder.decode(byteArrayOf(), 221) + activity)
            currentActivity = activity
            resumedActivities.add(activity)
            lifecycleCallbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.log(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 204), StringDecoder.decode(byteArrayOf(), 43) + activity)
            lifecycleCallbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.log(LogLevel.DEBUG, TextDecoder.decode(byteArrayOf(), 102), TextDecoder.decode(byteArrayOf(), 83) + activity)
            if (currentActivity == activity) currentActivity = null
            // Removal happens on stop rather than on pause, so a paused but still visible activity
            // stays in resumedActivities until it is stopped.
            resumedActivities.remove(activity)
            lifecycleCallbacks.forEach { it.onActivityStopped(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Logger.log(LogLevel.DEBUG, TextDecoder.decode(byteArrayOf(), 202), TextDecoder.decode(byteArrayOf(), 132) + activity)
            lifecycleCallbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
        }
    }

    // 是否在前台

    inner class ForegroundObserver : LifecycleObserver {

        // 没有Activity可见了
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            Logger.log(LogLevel.DEBUG, TextDecoder.decode(byteArrayOf(), 218), TextDecoder.decode(byteArrayOf(), 63))
            // ProcessLifecycleOwner dispatches its events on the main thread, so setting value
            // directly is allowed here.
            _foreground.value = false
        }

        // 有Activity可见了
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            Logger.log(LogLevel.DEBUG, TextDecoder.decode(byteArrayOf(), 146), TextDecoder.decode(byteArrayOf(), 22))
            _foreground.value = true
        }
    }

    private val _foreground = MutableLiveData(false)
    val foreground: LiveData<Boolean> = _foreground

    /**
     * A null value counts as background, and the initial value is false.
     */
    val isInForeground: Boolean get() = foreground.value == true

    private val createdActivities = ArraySet<Activity>()

    /**
     * Returns a copy, so callers can keep iterating it while activities are created or destroyed.
     */
    val createdActivityList: List<Activity>
        get() = createdActivities.toList()

    private val resumedActivities = ArraySet<Activity>()

    val resumedActivityList: List<Activity>
        get() = resumedActivities.toList()

    /**
     * 注册生命周期
     *
     * @param application Application
     */
    fun register(application: Application) {
        // Each call adds new callback and observer instances, so calling it twice would deliver
        // every event and every forwarded listener call twice.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    /**
     * 结束其他Activity
     */
    fun finishOtherActivities(activity: Activity? = null) {
        // finish() only requests destruction, so entries leave createdActivities later in
        // onActivityDestroyed, not during this loop. Passing null finishes every tracked activity.
        for (createdActivity in createdActivities) {
            if (activity != createdActivity) {
                createdActivity.finish()
            }
        }
    }

    companion object {

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 130)

        /**
         * lazy uses synchronized initialization by default, so only one tracker is built even if
         * several threads read instance first.
         */
        private val instanceLazy: Lazy<ActivityTracker> = lazy { ActivityTracker() }

        @JvmStatic
        val instance: ActivityTracker get() = instanceLazy.value
    }
}
