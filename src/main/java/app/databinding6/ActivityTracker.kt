/*
 * Relays Android activity lifecycle events to any number of registered listeners. One shared
 * object, created on first read of instance, forwards each event to every listener in the order
 * they were added, passing the activity and bundle unchanged. Events arrive only once it is itself
 * registered with an Application.
 */
package app.databinding6

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.strings.decode.StringDecoder

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    
    companion object {
        /**
         * Default lazy is synchronized, so concurrent first reads still yield a single tracker.
         */
        private val instanceLazy = lazy { ActivityTracker() }
        val instance: ActivityTracker get() = instanceLazy.value
        @JvmField
        val TAG = 202.let { key ->
            byteArrayOf().run { StringDecoder.decode(this, key) }
        }
    }
    
    /**
     * Duplicates are kept: a listener added twice runs twice per event, and removeCallback drops
     * only the first match.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    
    fun addCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        this.callbacks.add(callbacks)
    }
    
    fun removeCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        this.callbacks.remove(callbacks)
    }
    
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Listeners must not add or remove callbacks during dispatch, since this list is iterated
        // directly.
        callbacks.forEach { it.onActivityCreated(activity, bundle) }
    }
    
    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }
    
    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }
    
    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }
    
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
    }
    
    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }
    
    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }
    
}
