/*
 * Exposes an EventSource stream whose subscriber is completed and then disposed when this object
 * is disposed. EventSource stores the subscription it hands out, and dispose reads it back. So
 * dispose has effect only after something has subscribed to the source held in observable.
 */
package app.core.rx.binding.view

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleObservable<T : Any> : Disposable, LifecycleObserver {
    var observable: EventSource? = null

    // Completes the downstream at most once, then releases the subscription.
    override fun dispose() {
        // With no source, or no subscriber yet, nothing is completed or disposed.
        val subscription = observable?.subscription ?: return
        if (!subscription.isDisposed && subscription.done.compareAndSet(false, true)) {
            subscription.downstream.onComplete()
        }
        subscription.dispose()
    }

    /**
     * Reports true when nothing has subscribed, so an unsubscribed instance counts as already
     * disposed.
     */
    override fun isDisposed(): Boolean = observable?.subscription?.isDisposed ?: true

    abstract fun produce(): T?

    inner class EventSource : Observable<T>() {
        var subscription: Subscription? = null

        public override fun subscribeActual(observer: Observer<in T>) {
            val subscription = Subscription(observer)
            // Each subscribe overwrites the stored subscription, so dispose only reaches the
            // latest subscriber.
            this.subscription = subscription
            observer.onSubscribe(subscription)
        }

        inner class Subscription(val downstream: Observer<in T>) : MainThreadDisposable() {
            val done = AtomicBoolean()

            public override fun onDispose() {}
        }
    }
}
