package lib.app.core.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes without an owner until [block] answers true for a value, then stops (SdkInitializer). */
fun <T> LiveData<T>.observeForeverUntil(block: (T) -> Boolean) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (block(value)) removeObserver(this)
        }
    })
}

/** The same wait, in the form the device id's callers use. */
fun <T> LiveData<T>.observeUntil(block: (T) -> Boolean) = observeForeverUntil(block)
