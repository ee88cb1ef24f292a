/*
 * Observer wrapper whose getAndSet clears the flag atomically, so exactly one call is dropped even
 * if callbacks arrive from several threads.
 */
package app.ui.livedata

import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/** 跳过第一次回调，之后的变化才转发给 delegate */
class OneShotObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false))
            delegate.onChanged(value)
    }
}
