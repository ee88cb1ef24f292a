/*
 * One-shot listener that turns the flag becoming true into a single true item and completion for
 * one subscriber, then detaches itself from the flag.
 */
package app.lifecycle.rx

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class OnTrueCallback(
    private val flagHolder: LifecycleBinding.BooleanObservable,
    private val subscription: LifecycleBinding.BooleanObservable.ObserverSubscription
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Senders that are not ObservableBoolean are ignored.
        val observable: ObservableBoolean? = sender as? ObservableBoolean
        if (observable == null) {
            return
        }
        if (observable.get()) {
            // Removed before emitting, so later changes such as a resume and a second dispose
            // never reach this subscriber.
            flagHolder.flag.removeOnPropertyChangedCallback(this)
            // A disposed subscription gets nothing, though the callback has still removed itself.
            if (!subscription.isDisposed) {
                subscription.getObserver().onNext(true)
                subscription.getObserver().onComplete()
            }
        }
    }
}
