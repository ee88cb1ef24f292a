package app.common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Binds an observer to a lifecycle (LifecycleTaskQueue). */
object LifecycleBinder {
    @JvmStatic
    fun bind(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
