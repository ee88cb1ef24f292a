/*
 * Returns the RequestParams passed to its constructor from getRequest, while readiness, error
 * handling, retry checks and retry count stay abstract for subclasses.
 */
package ad.banner.view

import app.http.params.RequestParams

abstract class NativeAdBase(private val data: RequestParams) : AdSession(data) {
    override fun getRequest(): RequestParams = data

    abstract override fun isReady(): Boolean

    abstract override fun handleError(
        errorType: Int,
        retryCount: Int,
        fallbackPreview: String,
    ): Boolean

    abstract override fun canRetry(errorCode: Int): Boolean

    abstract override fun getRetryCount(): Int
}
