/*
 * An OkHttp interceptor that may change the query of a request before passing it down the chain.
 * It first joins the URL path segments and checks the result for an exact match in the shared
 * AllowedHosts list. It then compares the method with a decoded name, and on a match with scheme
 * plus host chooses what to do with the query. It either folds every query parameter into a signed
 * value, or appends one fixed parameter. All other requests go on unchanged.
 */
package app.net.signing.interceptor

import app.activity.api.SignatureBuilder
import app.common.text.TextDecoder
import app.core.runtime.AppRuntime
import app.log2.Logger
import app.net.signing.config.AllowedHosts
import app.net.signing.config.CityUrls
import com.q.bdo.StringDecoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** 接口签名注入 */
class SigningInterceptor : Interceptor {
    /**
     * Only whitelisted paths reach the method check, and only the first method branch can change
     * the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (isAllowedPath(request)) {
            Logger.logInfoLine(TextDecoder.decode(byteArrayOf(), 50) + request.url.toUrl())
            //control plan to do signature
            if (request.method == StringDecoder.decode(byteArrayOf(), 33)) {
                request = rewriteRequest(request)
            } else if (request.method == StringDecoder.decode(byteArrayOf(), 201)) {
                request = passThrough(request)
            }
        }
        // Always called once, with either the original request or the rewritten one.
        return chain.proceed(request)
    }

    private fun isAllowedPath(request: Request): Boolean {
        val pathSegments = request.url.pathSegments
        // Puts a decoded separator between segments and none after the last, so segments a, b, c
        // give a+sep+b+sep+c.
        val path = buildString {
            pathSegments.forEachIndexed { index, segment ->
                if (index + 1 == pathSegments.size) {
                    append(segment)
                } else {
                    append(segment)
                    append(TextDecoder.decode(byteArrayOf(), 134))
                }
            }
        }

        return isWhitelisted(path)
    }

    /**
     * Returns the same instance, so this branch leaves the request as it was.
     */
    private fun passThrough(request: Request): Request = request

    private fun rewriteRequest(request: Request): Request {
        // Port and path are left out, so the domain must equal a constant exactly. A request on a
        // non-default port falls to the else branch.
        val domain = request.url.scheme + StringDecoder.decode(byteArrayOf(), 250) + request.url.host
        return when (domain) {
            CityUrls.INSTANCE.baseUrl -> {
                addSignature(request)
            }

            TextDecoder.decode(byteArrayOf(), 95) -> {
                addSignature(request)
            }

            TextDecoder.decode(byteArrayOf(), 73) -> {
                addDefaultParams(request)
            }

            else -> {
                request
            }
        }
    }

    /**
     * Scans the list in order and compares with exact, case-sensitive equality, logging on both
     * outcomes. An empty list rejects every path.
     */
    private fun isWhitelisted(path: String): Boolean {
        for (allowedPath in AllowedHosts.Lookup.getAllowedHosts()) {
            if (allowedPath == path) {
                Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 178) + path)
                return true
            }
        }
        Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 85) + path)
        return false
    }

    private fun hasPrefixedHost(request: Request): Boolean {
        return request.url.host.startsWith(TextDecoder.decode(byteArrayOf(), 221))
    }

    /**
     * Keeps the existing query and appends one pair. If that name is already present, the URL ends
     * up with the name twice.
     */
    private fun addDefaultParams(request: Request): Request {
        val newUrl = request.url.newBuilder()
        newUrl.addQueryParameter(
            StringDecoder.decode(byteArrayOf(), 128),
            StringDecoder.decode(byteArrayOf(), 196),
        )
        return request.newBuilder().url(newUrl.build()).build()
    }

    /**
     * Default pairs come first, then each query name with its first value. Every original
     * parameter is removed, so the signature is the only one left. For example, ?a=1&a=2&b=3 signs
     * defaults+(a,1)+(b,3).
     */
    private fun addSignature(
        request: Request,
    ): Request {
        val defaultParams = defaultParams()

        // The names come from the original URL, so removing them from the builder does not change
        // this iteration.
        val keys = request.url.queryParameterNames
        val iterator = keys.iterator()
        val newDomain = request.url.newBuilder()

        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = request.url.queryParameterValues(key)[0]
            // A name without a value is left out of the signature, but it is still removed from
            // the URL.
            value?.let { defaultParams.add(Pair(key, it)) }
            newDomain.removeAllQueryParameters(key)
        }

        val signature = SignatureBuilder.instance.buildSignedBase64(
            defaultParams
        )

        newDomain.addQueryParameter(StringDecoder.decode(byteArrayOf(), 40), signature)
        Logger.logInfoLine(TextDecoder.decode(byteArrayOf(), 86) + newDomain.build().toUrl())
        return request.newBuilder().url(newDomain.build()).build()
    }

    /**
     * Builds a new mutable list of eight pairs in a fixed order on each call, so addSignature can
     * append to it. The millisecond timestamp makes the signed input differ from call to call.
     */
    fun defaultParams(): MutableList<Pair<String, String>> {
        return listOf(
            Pair(StringDecoder.decode(byteArrayOf(), 111), AppRuntime.instance.getAppId()),
            Pair(StringDecoder.decode(byteArrayOf(), 64), AppRuntime.instance.getRegion()),
            Pair(StringDecoder.decode(byteArrayOf(), 240), AppRuntime.instance.getChannel()),
            Pair(TextDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 134)),
            Pair(StringDecoder.decode(byteArrayOf(), 253), AppRuntime.instance.getDeviceId()),
            Pair(StringDecoder.decode(byteArrayOf(), 207), AppRuntime.instance.getOaid()),
            Pair(TextDecoder.decode(byteArrayOf(), 118), AppRuntime.instance.getSerial()),
            Pair(TextDecoder.decode(byteArrayOf(), 99), System.currentTimeMillis().toString()),
        ).toMutableList()
    }
}
