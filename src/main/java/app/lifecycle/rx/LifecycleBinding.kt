/*
 * Ties a disposed flag to Rx streams so that subscriptions end once the flag turns true. The
 * atomic flag is mirrored into a data-binding ObservableBoolean. BooleanObservable watches that
 * boolean and turns it into one true item followed by completion. UntilTransformer uses that
 * signal as the stop trigger for every Rx stream type. When built with a LifecycleOwner,
 * ON_DESTROY disposes the binding and ON_CREATE resumes it. Resuming only clears the flag, so
 * streams already cut off stay ended and only later subscriptions see the reset.
 */
package app.lifecycle.rx

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.text.codec.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.LifecycleEventObserver as LifecycleAware
import org.reactivestreams.Publisher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleBinding : Disposable {

    /**
     * Guards the state changes, so only the call that actually flips the state goes on to update
     * disposedState.
     */
    private val disposed = AtomicBoolean()
    /**
     * Mirror of disposed that BooleanObservable watches; it is written only after a successful
     * compareAndSet on disposed, so the two can briefly differ.
     */
    private val disposedState = ObservableBoolean()

    constructor()

    /**
     * Registers a StateListener on the owner's lifecycle; the no-argument constructor leaves the
     * binding under manual dispose and resume control.
     */
    constructor(owner: LifecycleOwner) {
        bindLifecycle(owner)
    }

    private fun bindLifecycle(owner: LifecycleOwner) {
        val lifecycle: Lifecycle = owner.lifecycle
        registerObserver(lifecycle)
    }

    private fun registerObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(StateListener())
    }

    override fun dispose() {
        // Repeated calls are no-ops, so watchers of disposedState see at most one change to true
        // per dispose.
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    // Ends the upstream once this binding gets disposed.
    fun <T : Any> untilDisposed(): UntilTransformer<T> {
        // Each call builds a new BooleanObservable over the same flag; subscribing after disposal
        // ends the upstream at once because the observable emits immediately when the flag is
        // already true.
        return UntilTransformer(BooleanObservable(disposedState))
    }

    fun resume() {
        // Only a disposed binding is reset; on a live one this does nothing.
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    /**
     * Maps lifecycle events onto the flag, so for example ON_DESTROY followed by ON_CREATE leaves
     * the binding live again; other events are ignored.
     */
    inner class StateListener : LifecycleAware {

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed) {
                        resume()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed) {
                        dispose()
                    }
                }

                else -> {}
            }
        }
    }

    class BooleanObservable(internal val flag: ObservableBoolean) : io.reactivex.rxjava3.core.Observable<Boolean>() {
        public override fun subscribeActual(observer: Observer<in Boolean>) {
            // onSubscribe comes before run so the observer holds its disposable before any onNext
            // can reach it.
            val subscription = ObserverSubscription(observer)
            observer.onSubscribe(subscription)
            subscription.run()
        }

        /**
         * One per subscriber; disposing it removes its callback from the flag, and
         * MainThreadDisposable runs onDispose on the main thread.
         */
        inner class ObserverSubscription(private val observer: Observer<in Boolean>) : MainThreadDisposable(), Runnable {

            private val callback = OnTrueCallback(this@BooleanObservable, this)

            fun getObserver(): Observer<in Boolean> = observer

            public override fun onDispose() {
                flag.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                // The callback is added before the flag is read, so a flag that is already true at
                // subscribe time still yields an emission through the direct call below.
                flag.addOnPropertyChangedCallback(callback)
                if (flag.get()) {
                    // The property id is passed as 0 because OnTrueCallback ignores it.
                    callback.onPropertyChanged(flag, 0)
                }
            }
        }
    }

    /**
     * One trigger serves all five Rx types; Observable and Flowable complete when the trigger
     * emits.
     */
    class UntilTransformer<T : Any>(private val trigger: io.reactivex.rxjava3.core.Observable<*>) :
        ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>,
        CompletableTransformer {

        override fun apply(observable: io.reactivex.rxjava3.core.Observable<T>): ObservableSource<T> {
            return observable.takeUntil(trigger)
        }

        override fun apply(flowable: Flowable<T>): Publisher<T> {
            // LATEST keeps the trigger's signal without buffering; BooleanObservable emits at most
            // one item anyway.
            return flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))
        }

        /**
         * firstOrError here and firstElement below narrow the trigger to its first item for the
         * single-value types.
         */
        override fun apply(single: Single<T>): SingleSource<T> {
            return single.takeUntil(trigger.firstOrError())
        }

        override fun apply(upstream: Maybe<T>): MaybeSource<T> {
            return upstream.takeUntil(trigger.firstElement())
        }

        override fun apply(upstream: Completable): CompletableSource {
            // Whichever finishes first wins: either the upstream's own completion or error, or the
            // trigger's first item turned into a CancellationException error; ambArray disposes
            // the other.
            return Completable.ambArray(upstream, trigger.flatMapCompletable { cancelledCompletable(it) })
        }

        /**
         * Equality rests only on the trigger, and BooleanObservable keeps identity equality, so
         * two results of untilDisposed are never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as UntilTransformer<*>
            return trigger == that.trigger
        }

        override fun hashCode(): Int {
            return trigger.hashCode()
        }

        override fun toString(): String = StringDecoder.decode(byteArrayOf(), 164) + trigger + "}"

        companion object {

            /**
             * The trigger's item is ignored, so every item maps to the same error.
             */
            private fun cancelledCompletable(ignored: Any?): CompletableSource {
                return Completable.error(CancellationException())
            }
        }
    }
}
