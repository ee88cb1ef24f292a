package app.analytics.tracking.session.lifecycle

/**
 * What IssuerTrustManager learns of the server certificates: the last chain it accepted (as text)
 * and a count that goes up for each accepted chain and down for each refused one. Written from its caller.
 */
object SslStateHolder {
    private var cachedUrl: String? = null
    private var count = 0

    fun setCachedUrl(url: String) {
        cachedUrl = url
    }

    fun adjustCount(accepted: Boolean) {
        if (accepted) count++ else count--
    }
}
