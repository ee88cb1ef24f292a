package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The callbacks of an ad task (written from its caller, LifecycleTracker): added for good, or for as
 * long as a lifecycle owner lives. The attached [Listener] hears a callback turn active (added for
 * good, or its owner started) and inactive (its owner stopped or gone).
 */
class CallbackRegistry<T : Any> {

    interface Listener<T> {
        fun onActive(value: T)

        fun onInactive(value: T)
    }

    private val callbacks = CopyOnWriteArrayList<T>()
    private val active = CopyOnWriteArrayList<T>()
    private var listener: Listener<T>? = null

    fun add(callback: T) = observeForever(callback)

    fun getAll(): List<T> = callbacks.toList()

    fun observeForever(callback: T) {
        if (callbacks.addIfAbsent(callback)) setActive(callback, true)
    }

    fun observe(callback: T, owner: LifecycleOwner) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED || !callbacks.addIfAbsent(callback)) return
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                val state = source.lifecycle.currentState
                setActive(callback, state.isAtLeast(Lifecycle.State.STARTED))
                if (state == Lifecycle.State.DESTROYED) {
                    callbacks.remove(callback)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /** Hands each change to [listener] from now on, and tells it of the callbacks active now. */
    fun attachListener(listener: Listener<T>) {
        this.listener = listener
        active.forEach { listener.onActive(it) }
    }

    private fun setActive(callback: T, isActive: Boolean) {
        if (isActive && active.addIfAbsent(callback)) listener?.onActive(callback)
        if (!isActive && active.remove(callback)) listener?.onInactive(callback)
    }
}
