/*
 * Keeps Rx subscriptions on the main thread. On another thread, the observer gets an empty
 * disposable and then an IllegalStateException whose message ends with the thread's name. A false
 * return tells the caller not to subscribe.
 */
package app.core.rx.binding.view

import android.os.Looper
import androidx.annotation.RestrictTo
import app.util.text.codec.TextDecoder
import io.reactivex.rxjava3.disposables.Disposable as DisposableFactory
import io.reactivex.rxjava3.core.Observer

object MainThreadChecker {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            // Rx requires onSubscribe before onError, hence the empty disposable first.
            observer.onSubscribe(DisposableFactory.empty())
            observer.onError(IllegalStateException(TextDecoder.decode(byteArrayOf(), 200) + Thread.currentThread().name))
            false
        } else {
            true
        }
    }
}
