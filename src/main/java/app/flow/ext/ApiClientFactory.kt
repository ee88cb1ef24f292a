/*
 * Builds Retrofit service proxies on top of OkHttp clients that share one dispatcher, a 10 MiB
 * disk cache directory and a fixed interceptor chain. createService builds a new client per call,
 * while createServiceCached goes through getClient, which keeps at most one client per pair of
 * redirect and cache-control flags. Callers may adjust a builder through a callback that runs
 * after all default settings. normalizeJson separately rewrites a response body by decrypting one
 * field and putting the parsed result back into the JSON object.
 */
package app.flow.ext

import android.os.Build

import androidx.collection.ArrayMap

import com.guard.strings.StringDecoder

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

import app.common.text.codec.bytes.TextDecoder
import app.util2.StringBuilderUtils
import app.flow.ext.AppSession
import app.coroutine.JsonStringHelper
import app.coroutine.NetworkUtils
import app.coroutine.StringHolder
import app.coroutine.AppHolder
import app.download.model.Callback
import app.flow.ext.net.adapter.AsyncCallAdapterFactory
import app.net.logging.AnalyticsReporter
import app.net.logging.TimingInterceptor

import lib.rx.call.adapter.RxAdapterFactory

import http.logging.NetworkLoggingInterceptor

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {

    private val secretKey = TextDecoder.decode(byteArrayOf(), 213)

    fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // Retrofit asks call adapter factories in the order they were added, so the Rx factory,
        // created with the io scheduler, gets the first chance at each return type and
        // AsyncCallAdapterFactory handles the rest.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(AsyncCallAdapterFactory.create())
            .build()
    }

    fun createClient(callback: Callback<OkHttpClient.Builder>? = null): OkHttpClient {
        // Every client is given the same lazily created dispatcher, so all clients share its
        // request limits and thread pool.
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)

        // When the session flag is off, NoProxySelector makes every connection go direct, ignoring
        // any system proxy.
        if (!AppSession.getInstance().isEnabled) {
            builder.proxySelector(NoProxySelector())
        }

        val cacheDirectory = File(AppHolder.context.cacheDir, StringDecoder.decode(byteArrayOf(), 86))
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache under the app cache directory.
        builder.cache(Cache(cacheDirectory, 10 * 1024 * 1024L))
        // The header value is the decoded prefix combined with Build.VERSION.SDK_INT and ';'
        // through StringBuilderUtils. Because this interceptor is added first, the logging and
        // timing interceptors see the request with this header.
        builder.addInterceptor(
            HeaderInterceptor(
                StringBuilderUtils.appendIntChar(
                    StringBuilder().append(TextDecoder.decode(byteArrayOf(), 53)),
                    Build.VERSION.SDK_INT,
                    ';'
                )
            )
        )

        // Connecting fails after 10 seconds, but reads and writes may each wait up to 300 seconds.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(300L, TimeUnit.SECONDS)
        builder.readTimeout(300L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        val logging = NetworkLoggingInterceptor(HttpLogger())
        // BODY level logs headers and full bodies through HttpLogger.
        logging.setLevel(NetworkLoggingInterceptor.Level.BODY)

        builder.addInterceptor(logging)
        builder.addInterceptor(TimingInterceptor(AnalyticsReporter()))

        // The callback runs last, so it can override any default above, and interceptors it adds
        // come after the timing interceptor.
        if (callback != null) {
            callback.accept(builder)
        }

        return builder.build()
    }

    fun <T : Any?> createService(baseUrl: String, serviceClass: Class<T>, callback: Callback<OkHttpClient.Builder>? = null): T {
        val client = createClient(callback)
        return createRetrofit(baseUrl, client).create(serviceClass)
    }

    // Decrypts the encrypted field and puts the result back into the object as JSON
    @Throws(JSONException::class)
    fun normalizeJson(json: String): String {
        // An empty string is returned as is. Otherwise input that is not a JSON object, or
        // decrypted text that is neither a JSON array nor an object, throws JSONException.
        if (json.isEmpty()) return json
        val root = JSONObject(json)
        if (root.has(TextDecoder.decode(byteArrayOf(), 157))) {
            val plain = root.getString(TextDecoder.decode(byteArrayOf(), 105))
            if (plain.isNotEmpty()) {
                val decoded = JsonStringHelper.decryptBase64(plain, secretKey, secretKey)
                // Decrypted text starting with the decoded prefix is parsed as a JSONArray, and
                // anything else as a JSONObject, then stored in the root under a decoded key.
                if (decoded.startsWith(TextDecoder.decode(byteArrayOf(), 218))) {
                    root.put(TextDecoder.decode(byteArrayOf(), 54), JSONArray(decoded))
                } else {
                    root.put(TextDecoder.decode(byteArrayOf(), 16), JSONObject(decoded))
                }
                return root.toString()
            }
        }
        return json
    }

    // -------- cached client support --------

    private val clientCache = ArrayMap<String, OkHttpClient>()

    // Dispatcher shared by all clients
    private val dispatcher: Dispatcher by lazy { Dispatcher() }

    /**
     * Synchronized so concurrent callers with the same flags get one shared client. For example,
     * followRedirects=false and useCacheControl=true give the key "false:true", so at most four
     * clients ever exist.
     */
    @Synchronized
    fun getClient(followRedirects: Boolean = false, useCacheControl: Boolean = false): OkHttpClient {
        val key = buildCacheKey(followRedirects, useCacheControl)
        clientCache[key]?.let { return it }

        val client = createClient { builder ->
            applyBuilderOptions(followRedirects, useCacheControl, builder)
        }
        clientCache[key] = client
        return client
    }

    /**
     * Unlike createService, this reuses a cached client, so services with the same flags share a
     * connection pool and cache.
     */
    fun <T : Any?> createServiceCached(
        baseUrl: String,
        serviceClass: Class<T>,
        followRedirects: Boolean = false,
        useCacheControl: Boolean = false
    ): T {
        val client = getClient(followRedirects, useCacheControl)
        return createRetrofit(baseUrl, client).create(serviceClass)
    }

    private fun buildCacheKey(followRedirects: Boolean, useCacheControl: Boolean): String {
        return "$followRedirects:$useCacheControl"
    }

    private fun applyBuilderOptions(
        followRedirects: Boolean,
        useCacheControl: Boolean,
        builder: OkHttpClient.Builder
    ) {
        // OkHttp follows redirects by default, so only the false case needs builder changes.
        if (!followRedirects) {
            builder.followRedirects(false)
            builder.followSslRedirects(false)
        }
        if (useCacheControl) {
            builder.addInterceptor(CacheControlInterceptor())
        }
    }

    // Proxy selector that always chooses NO_PROXY.
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
    }

    /**
     * When userAgent is empty, the request passes through unchanged. Otherwise header() replaces
     * any existing value of that header while keeping the method and body.
     */
    class HeaderInterceptor(val userAgent : String) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (userAgent.isNotEmpty()) {
                val newReq = request.newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 138), userAgent)
                    .method(request.method, request.body)
                    .build()
                return chain.proceed(newReq)
            }
            return chain.proceed(request)
        }
    }

    class HttpLogger : NetworkLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Each log line from the logging interceptor goes to StringHolder.info under a decoded
            // tag.
            StringHolder.info(StringDecoder.decode(byteArrayOf(), 11), message)
        }
    }

    // When the network is unavailable, replaces a response header with one carrying a 28-day value in seconds
    class CacheControlInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The header is rewritten only after the request has run, so only the response
            // returned to the caller changes. TimeUnit.DAYS.toSeconds(28) gives 2,419,200.
            var response = chain.proceed(chain.request())
            if (!NetworkUtils.isNetworkConnected()) {
                val maxStaleSeconds = TimeUnit.DAYS.toSeconds(28)
                response = response.newBuilder()
                    .removeHeader(StringDecoder.decode(byteArrayOf(), 113))
                    .header(
                        StringDecoder.decode(byteArrayOf(), 101),
                        StringDecoder.decode(byteArrayOf(), 6) + maxStaleSeconds
                    )
                    .build()
            }
            return response
        }
    }
}
