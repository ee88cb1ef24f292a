package api.client.remote

import android.util.Log

/** The network layer's log (NetworkUtils, RequestCompletionReporter, IssuerTrustManager): Logcat lines under the caller's tag. */
object Logger {
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logEvent(tag: String, message: String) {
        Log.d(tag, message)
    }
}
