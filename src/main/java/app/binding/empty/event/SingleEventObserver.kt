package app.binding.empty.event

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal class SingleEventObserver<T> internal constructor(
    private val observer: Observer<T>
) : Observer<T> {
    private val pending: AtomicBoolean = AtomicBoolean(true)

    /**
     * Forwards every dispatched value except the first one.
     *
     * @param t The new value.
     */
    override fun onChanged(t: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(t)
        }
    }
}
