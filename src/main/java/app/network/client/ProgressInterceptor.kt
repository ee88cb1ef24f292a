/*
 * Lets the call finish normally, then swaps the response body for a ProgressResponseBody that
 * reports read progress to the listener.
 */
package app.network.client

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val listener: TransferListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response
            .newBuilder()
            .body(ProgressResponseBody(response.body!!, listener))
            .build()
    }
}
