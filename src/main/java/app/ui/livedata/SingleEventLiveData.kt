/*
 * MutableLiveData subclass with observe helpers that can wrap observers in OneShotObserver; it
 * ignores assignments equal to the current value, so a repeated value does not notify observers
 * again.
 */
package app.ui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleEventLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /**
     * The observer is registered unchanged in either branch, so skipping the first change relies
     * on it already being a OneShotObserver.
     */
    fun observeWrapped(wrap: Boolean, owner: LifecycleOwner, observer: OneShotObserver<in T>) {
        if (wrap) {
            super.observe(owner, observer)
        } else {
            super.observe(owner, observer)
        }
    }

    @Deprecated(
        message = "no use",
        replaceWith = ReplaceWith("observe", "SingleObserver")
    )
    /**
     * With wrap true, the first delivery is dropped; if a value is already set, that is the value
     * replayed on registration.
     */
    fun observeOnce(wrap: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (wrap) {
            super.observe(owner, OneShotObserver(observer))
        } else {
            super.observe(owner, observer)
        }
    }

    @Deprecated(
        message = "no use",
        replaceWith = ReplaceWith("observe", "SingleObserver")
    )
    fun observeForeverOnce(wrap: Boolean, observer: Observer<in T>) {
        if (wrap) {
            super.observeForever(OneShotObserver(observer))
        } else {
            super.observeForever(observer)
        }
    }

    public fun observeForeverWrapped(wrap: Boolean, observer: OneShotObserver<in T>) {
        if (wrap) {
            super.observeForever(observer)
        } else {
            super.observeForever(observer)
        }
    }

    /**
     * Compares by equals, so setting the same object or an equal copy notifies nobody.
     */
    public override fun setValue(newValue: T?) {
        if (newValue == this.value) {
            return
        }
        super.setValue(newValue)
    }

}
