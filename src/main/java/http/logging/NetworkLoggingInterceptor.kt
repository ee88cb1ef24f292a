package http.logging

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** The HTTP log interceptor under the name the app uses: okhttp's logging-interceptor does the work. */
class NetworkLoggingInterceptor(logger: Logger) : Interceptor {

    fun interface Logger {
        fun log(message: String)
    }

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val delegate = HttpLoggingInterceptor { logger.log(it) }

    fun setLevel(level: Level) = apply { delegate.level = HttpLoggingInterceptor.Level.valueOf(level.name) }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
