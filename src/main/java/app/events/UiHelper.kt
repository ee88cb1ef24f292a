/*
 * Helpers that start a decoded route carrying a string extra with its result logged, and that bind
 * click handlers to views which drop rapid repeat clicks.
 */
@file:JvmName("UiHelper")

package app.events

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.core.rx.binding.view.ClickObservable
import app.nav.route.RouteBuilder
import com.secure.text.StringDecoder
import java.util.concurrent.TimeUnit

fun putPreference(context: Context, value: String): Unit {
    val route = RouteBuilder.parse(StringDecoder.decode(byteArrayOf(), 74))
    val key = StringDecoder.decode(byteArrayOf(), 136)
    route.extras.putString(key, value)
    // LogListener gets the navigation result and only logs its message.
    route.navigate(context, LogListener)
}

/** Runs [action] with [view] on its clicks, ignoring further clicks within 500 ms. */
@SuppressLint("CheckResult")
fun onThrottledClick(view: View, action: (View) -> Unit): Unit {
    val observable = ClickObservable(view)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
    // throttleFirst passes the first click of each 500 ms window and drops the rest; for example,
    // clicks at 0, 200 and 600 ms run the action at 0 and 600 ms.
    observable.subscribe(ConsumerAdapter<Unit> {
        action(view)
    })
}
