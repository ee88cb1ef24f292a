package app.launcher.splash

import android.view.View
import app.rxview.ClickObservable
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
