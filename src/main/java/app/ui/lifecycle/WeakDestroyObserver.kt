/*
 * Destroys an AdInstance when the observed lifecycle reaches DESTROYED. It holds the instance only
 * weakly, so the observer does not keep it alive, and it swallows any exception from destroy.
 */
package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import sdk.ad.base.listener.AdInstance
import java.lang.ref.WeakReference

class WeakDestroyObserver(instance: AdInstance) : LifecycleEventObserver {
    private val target = WeakReference(instance)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED)
            runCatching { target.get()?.destroy() }
    }
}
