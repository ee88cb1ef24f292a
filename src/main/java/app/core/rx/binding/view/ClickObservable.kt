/*
 * Turns clicks on a view into an RxJava stream of Unit, one item per click. Disposing the stream
 * stops emission and removes the view's click listener.
 */
package app.core.rx.binding.view

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ClickObservable(val view: View) : Observable<Unit>() {
    public override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadChecker.checkMainThread(observer)) return
        val listener = ClickListener(view, observer)
        // onSubscribe runs before the listener is set, so the observer already holds the
        // disposable when the first click arrives.
        observer.onSubscribe(listener)
        // A view holds one click listener, so a second subscription on the same view replaces the
        // first one's listener.
        view.setOnClickListener(listener)
    }

    class ClickListener(val view: View, val observer: Observer<in Unit>) : MainThreadDisposable(),
        View.OnClickListener {
        override fun onClick(view: View) {
            if (!isDisposed) observer.onNext(Unit)
        }

        public override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
