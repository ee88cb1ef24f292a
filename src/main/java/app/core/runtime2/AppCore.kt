/*
 * Gives shared access to the analytics core: a main-thread coroutine scope, a lazily built Gson,
 * the application and session config read through AnalyticsCore.instance, and helpers that forward
 * events and text messages to its delegate. sendMessage and sendLog differ only in the level they
 * pass and the prefix they decode.
 */
package app.core.runtime2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.core.AnalyticsCore
import app.model.DeviceHeaders
import app.strings.codec.StringCodec
import com.google.gson.Gson
import com.protect.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object AppCore {
/**
 * MainScope runs on the main dispatcher and lasts as long as this object, since nothing here
 * cancels it.
 */
val scope: CoroutineScope = MainScope()

fun trackEvent(key: String, map: Map<String, String>? = null) {
    AnalyticsCore.instance.delegate.logEvent(key, map)
}

fun sendMessage(msg: String, type: String) {
    // Level 1 is passed here and level 0 in sendLog, each with a decoded prefix placed before the
    // caller's text.
    AnalyticsCore.instance.delegate.logMessage(1, StringCodec.decode(byteArrayOf(), 183) + msg, type)
}

fun sendLog(data: String, type: String) {
    AnalyticsCore.instance.delegate.logMessage(0, StringDecoder.decode(byteArrayOf(), 41) + data, type)
}
val gson by lazy { Gson() }

/**
 * Both getters read AnalyticsCore.instance on every access, so they reflect its current state.
 */
val application: Application
    get() = AnalyticsCore.instance.application

val session: DeviceHeaders
    get() = AnalyticsCore.instance.delegate.config

// Observes until conditionBlock returns true, then removes the observer.
inline fun <T> LiveData<T>.observeOnce(
    crossinline conditionBlock: (T) -> Boolean,
) {
    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            if (conditionBlock(value)) {
                removeObserver(this)
            }
        }
    }
    // observeForever ties no lifecycle owner, so the observer stays registered until
    // conditionBlock returns true.
    observeForever(observer)
}
}
