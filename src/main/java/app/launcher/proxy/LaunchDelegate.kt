/*
 * Forwards every AdManager call to an implementation looked up in ValueStore on each call, so
 * nothing is cached here. When no implementation is found, queries return fallbacks (empty
 * strings, false, a shared DelayPolicy) and commands are silently dropped. The exceptions are
 * openIntent and startService, which act on the given Context directly.
 */
package app.launcher.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.binding.generated.mapper.ValueStore
import com.q.bdo.StringDecoder

object LaunchDelegate : AdManager {
    const val REQUEST_CODE = 100

    override fun init2(context: Context) {
        getDelegate()?.init2(context)
    }

    override fun destroy() {
        getDelegate()?.destroy()
    }

    override fun addCallback(callback: EventCallback) {
        getDelegate()?.addCallback(callback)
    }

    override fun getDelayPolicy(): DelayPolicy {
        // Without a delegate, the shared instance from DelayPolicy's companion is returned, so
        // callers never receive null.
        return getDelegate()?.getDelayPolicy() ?: DelayPolicy.Companion.INSTANCE.getInstance()
    }


    override fun getAppId(): String {
        return getDelegate()?.getAppId() ?: ""
    }

    override fun getVersion(): String {
        return getDelegate()?.getVersion() ?: ""
    }

    override fun isEnabled(): Boolean {
        return getDelegate()?.isEnabled() ?: false
    }


    override fun isReady(): Boolean {
        return getDelegate()?.isReady() ?: false
    }

    override fun isShown(activity: Activity): Boolean {
        return getDelegate()?.isShown(activity) ?: false
    }

    override fun openIntent(context: Context, intent: Intent) {
        // Without a delegate the intent is started directly; outside an activity it needs a new task
        getDelegate()?.openIntent(context, intent) ?: run {
            if (context !is Activity) {
                // Assigning flags replaces any flags the caller had already set on the intent.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    }

    override fun pauseAds() {
        getDelegate()?.pauseAds()
    }

    override fun refresh() {
        getDelegate()?.refresh()
    }

    override fun removeCallback(callback: EventCallback) {
        getDelegate()?.removeCallback(callback)
    }

    override fun reset() {
        getDelegate()?.reset()
    }

    override fun setDebugMode(context: Context, enabled: Boolean) {
        getDelegate()?.setDebugMode(context, enabled)
    }


    override fun startService(context: Context, serviceIntent: Intent) {
        // This follows the same elvis pattern as openIntent: only a missing delegate reaches the
        // direct start below.
        getDelegate()?.startService(context, serviceIntent)
            ?: run {
                if (context !is Activity) {
                    serviceIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The service is started on whichever Context was passed, activity or not.
                context.startService(serviceIntent)
            }
    }

    override fun trackEvent(context: Context, key: String?, value: String?) {
        getDelegate()?.trackEvent(context, key, value)
    }

    /**
     * A null result from ValueStore gives null here; a non-null value of another type makes the
     * cast throw ClassCastException.
     */
    fun getDelegate(): AdManager? {
        // The registered implementation, looked up by its encoded service key
        return ValueStore.getService(StringDecoder.decode(byteArrayOf(), 212)) as AdManager?
    }


}
