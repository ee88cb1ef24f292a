/*
 * Follows the app's activities through lifecycle callbacks. It keeps a weak map of live activities
 * from creation to destruction, and counts started versus stopped activities to tell when the app
 * goes to the background. The map backs finishAll and hasActivityOf. The started count drives
 * isInBackground, which onActivityResumed clears again. A single instance is reached through the
 * companion's lazy instance, and register must be called with the Application before any callback
 * arrives.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.device.info.state.DeviceState
import app.log2.Logger
import app.text.codec.strings.core.TextDecoder
import com.q.bdo.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Weak keys, so an activity that is never destroyed through the callback does not stay held
     * here.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    val debugEnabled: Boolean by lazy { DeviceState.debugEnabled() }

    @Volatile var isEnabled = true
    var isInBackground = false

    /**
     * Counts started minus stopped activities. With two activities started it is 2; stopping one
     * gives 1, still foreground; stopping the other gives 0 and triggers onBackground.
     */
    private var startedCount = 0

    // SDK activities (IBase) are only handled when they are out-of-app ones.
    private fun isTrackable(activity: Activity): Boolean = when (activity) {
        is IBase -> activity is IOutApp
        else -> true
    }

    fun register(app: Application) {
        // Unregistering first keeps repeated register calls from adding this object twice and
        // counting every event double.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
    }

    fun finishAll(force: Boolean = false) {
        val activities = activityNames.keys
        Logger.getLogger(TextDecoder.decode(byteArrayOf(), 108)).info(StringDecoder.decode(byteArrayOf(), 55) + activities.size)
        if (activities.isEmpty()) return
        // Copies the keys to a list before finishing, so changes to the map during the loop do not
        // disturb the iteration.
        val snapshot = activities.toList()
        for (activity in snapshot) {
            if (force || isTrackable(activity)) {
                Logger.getLogger(TextDecoder.decode(byteArrayOf(), 72)).debug(StringDecoder.decode(byteArrayOf(), 83) + activity::class.java.name)
                activity.finish()
                // Zero animation ids make the activities close without a transition.
                activity.overridePendingTransition(0, 0)
            }
        }
        if (DeviceState.isLowMemory()) {
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 225)).info(TextDecoder.decode(byteArrayOf(), 209))
            // Blocks the calling thread for half a second when memory is low; an interrupt is
            // ignored.
            try { Thread.sleep(500) } catch (e: InterruptedException) {}
        }
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) { startedCount += 1 }
    override fun onActivityResumed(activity: Activity) {
        if (isInBackground) isInBackground = false
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedCount -= 1
        val nowBackground = startedCount == 0
        // The flag makes onBackground run once per trip to the background, not on every stop while
        // the count stays at 0.
        if (!isInBackground && nowBackground) {
            isInBackground = true
            onBackground()
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, out: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) { activityNames.remove(activity) }

    fun hasActivityOf(c: Class<*>): Boolean {
        // Compares exact classes, so an instance of a subclass of c does not count.
        val found = activityNames.keys.firstOrNull { it.javaClass == c }
        return found != null
    }

    private fun onBackground() {
    }

    companion object {
        @get:JvmStatic val instance: ActivityTracker by lazy { ActivityTracker() }
        @JvmField val tag: String = TextDecoder.decode(byteArrayOf(), 182)
    }
}
