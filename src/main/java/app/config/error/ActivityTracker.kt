package app.config.error

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.binding4.LogUtils
import app.strings.codec.base.impl.TextDecoder
import com.q.bdo.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Tracks the lifecycle of activities and the app's foreground/background state.
 *
 * Registers lifecycle callbacks on the given [Application] and observes the
 * [ProcessLifecycleOwner] to determine when the app moves between the foreground
 * and background. Exposes a [foreground] LiveData for observing that transition.
 */
class ActivityTracker private constructor() {

  /** Enables lifecycle logging. */
  var debugEnabled = false

  /** The activity that most recently resumed, or null once it has stopped or been destroyed. */
  var currentActivity: Activity? = null
    private set

  /** Delegate callbacks that are invoked for every lifecycle event after internal bookkeeping. */
  val callbacks = mutableListOf<ActivityLifecycleCallbacks>()

  private val startedActivities = ArraySet<Activity>()

  private val resumedActivities = ArraySet<Activity>()

  private val foregroundState = MutableLiveData(false)
  val foreground: LiveData<Boolean> = foregroundState

  /** Returns the activities that have been created but not yet destroyed. */
  fun getStartedActivities(): List<Activity> = startedActivities.toList()

  /** Returns the activities that are currently resumed. */
  fun getResumedActivities(): List<Activity> = resumedActivities.toList()

  /**
   * Finishes every tracked activity other than the one supplied.
   *
   * @param except Activity to keep alive; null finishes all tracked activities.
   */
  fun finishOtherActivities(except: Activity? = null) {
    startedActivities.forEach { if (except != it) it.finish() }
  }

  /** Whether the app is currently in the foreground. */
  val isInForeground: Boolean
    get() = foreground.value ?: false

  /** Installs the lifecycle callbacks and foreground observer for the given application. */
  fun register(application: Application) {
    application.registerActivityLifecycleCallbacks(ActivityCallbacks())
    ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
  }

  inner class ActivityCallbacks : ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      if (debugEnabled) LogUtils.logDeprecatedB(TextDecoder.decode(byteArrayOf(), 199), StringDecoder.decode(byteArrayOf(), 35) + activity)
      startedActivities += activity
      callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
      if (debugEnabled) LogUtils.logDeprecatedB(TextDecoder.decode(byteArrayOf(), 63), TextDecoder.decode(byteArrayOf(), 202) + activity)
      callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
      if (debugEnabled) LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 79), TextDecoder.decode(byteArrayOf(), 110) + activity)
      currentActivity = activity
      resumedActivities += activity
      callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
      if (debugEnabled) LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 202) + activity)
      resumedActivities -= activity
      callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
      if (debugEnabled) LogUtils.logDeprecatedB(TextDecoder.decode(byteArrayOf(), 41), TextDecoder.decode(byteArrayOf(), 198) + activity)
      if (currentActivity == activity) currentActivity = null
      callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
      if (debugEnabled) LogUtils.logDeprecatedB(TextDecoder.decode(byteArrayOf(), 153), TextDecoder.decode(byteArrayOf(), 145) + activity)
      callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
      if (debugEnabled) LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 110), TextDecoder.decode(byteArrayOf(), 138) + activity)
      if (currentActivity == activity) currentActivity = null
      startedActivities -= activity
      callbacks.forEach { it.onActivityDestroyed(activity) }
    }
  }

  inner class ForegroundObserver : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
      when (event) {
        Lifecycle.Event.ON_START -> onForeground()
        Lifecycle.Event.ON_STOP -> onBackground()
        else -> Unit
      }
    }

    fun onForeground() {
      if (debugEnabled) LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 82), TextDecoder.decode(byteArrayOf(), 195))
      foregroundState.value = true
    }

    fun onBackground() {
      if (debugEnabled) LogUtils.logDeprecatedB(TextDecoder.decode(byteArrayOf(), 51), TextDecoder.decode(byteArrayOf(), 117))
      foregroundState.value = false
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): ActivityTracker = lazyInstance

    val lazyInstance: ActivityTracker by lazy { ActivityTracker() }

    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), 197)
  }
}
