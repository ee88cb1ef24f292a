/*
 * Ties an AndroidX lifecycle to a LifecycleObservable by disposing it on ON_DESTROY. Every other
 * lifecycle event is ignored.
 */
package app.core.rx.binding.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposer(val disposable: LifecycleObservable<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
    }
}
