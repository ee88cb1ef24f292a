/*
 * Passes each view click through an observable that lets only the first click in any 500 ms window
 * through, then calls the given listener or lambda with the view; the object forwards to the
 * lambda form.
 */
package app.launcher.splash

import android.view.View
import app.core.rx.binding.view.ClickObservable
import java.util.concurrent.TimeUnit

fun View.setThrottledClickListener(listener: View.OnClickListener) {
    ClickObservable(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            listener.onClick(this)
        }
}

fun View.setThrottledClickHandler(onClick: (View) -> Unit) {
    ClickObservable(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            onClick(this)
        }
}

/** The throttled click forms under the name that their callers use (`ClickThrottle.setThrottledClickHandler(view) { }`). */
object ClickThrottle {
    fun setThrottledClickHandler(view: View, onClick: (View) -> Unit) = view.setThrottledClickHandler(onClick)
}
