package api.retrofit.logging

import app.logging2.LoggerFacade
import okhttp3.logging.HttpLoggingInterceptor

/** Writes okhttp's HTTP log lines (debug builds) to the app's logger. */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LoggerFacade.getLogger().debug(TAG, message)
    }

    private companion object {
        const val TAG = "HttpLogger"
    }
}
