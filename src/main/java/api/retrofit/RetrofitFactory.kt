/*
 * Builds OkHttp clients and Retrofit services from app configuration, and rewrites encrypted JSON
 * responses. buildClient first applies shared defaults: one lazily created dispatcher, timeouts,
 * an optional disk cache, a header interceptor and, in debug builds, body logging. It then lets a
 * caller's configurer adjust the builder. buildRetrofit attaches a client, runs a converter
 * configurer and appends call adapters. getClient memoizes clients per pair of redirect and
 * logging flags, and the createService variants choose between those cached clients and freshly
 * built ones.
 */
package api.retrofit

import android.os.Build
import androidx.collection.ArrayMap
import api.retrofit.logging.HttpLogger
import app.flow.ext.net.adapter.AsyncCallAdapterFactory as CallAdapterProvider
import app.service.network.convert.ResponseConverterFactory
import api.retrofit.network.gzip.AppCallAdapterFactory
import app.init.function.ValueConsumer
import app.logging2.AppContextHolder
import app.logging2.LoggerFacade
import app.util2.StringBuilderUtils
import com.google.gson.Gson
import com.q.bdo.rZNz
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.logging.HttpLoggingInterceptor
import o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.ByteString.Companion.decodeBase64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as RxAdapterFactory

object RetrofitFactory {
    private val clientCache = ArrayMap<String, OkHttpClient>()
    /**
     * Created on first use and passed to every client from buildClient, so all those clients share
     * one request queue and its concurrency limits.
     */
    private val dispatcherLazy: Dispatcher by lazy { Dispatcher() }
    private val dispatcher: Dispatcher get() = dispatcherLazy
    /**
     * Read from config on each access, so a changed key takes effect on the next decryptResponse
     * call.
     */
    private val keySeed: String get() = AppComponent.getConfig().cipherKey()

    val gson: Gson
        get(): Gson = AppComponent.getConfig().gsonProvider().call() as Gson

    /**
     * Adds only a plain Gson converter and ignores a null builder. buildRetrofit falls back to it
     * when no configurer is given, and so does createServiceWithConfig.
     */
    val defaultConfigurer = ValueConsumer<Retrofit.Builder> { builder ->
        builder ?: return@ValueConsumer

        builder.addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Behaves like createConverterConfigurer(1): the plain Gson converter is wrapped in
     * ResponseConverterFactory with mode 1.
     */
    val gsonConfigurer: ValueConsumer<Retrofit.Builder> = ValueConsumer { builder ->
        builder ?: return@ValueConsumer

        val factory = ResponseConverterFactory.create(gson, GsonConverterFactory.create(gson), 1)

        builder.addConverterFactory(factory)
    }

    fun createConverterConfigurer(mode: Int): ValueConsumer<Retrofit.Builder> = ValueConsumer { builder ->
        builder ?: return@ValueConsumer

        val factory = ResponseConverterFactory.create(gson, GsonConverterFactory.create(gson), mode)

        builder.addConverterFactory(factory)
    }

    /**
     * Returns the cached client for this flag pair, or builds one and stores it. The logging flag
     * only writes a debug entry while the client is built; body logging comes from buildClient's
     * debug check.
     */
    @Synchronized
    fun getClient(followRedirects: Boolean = false, logging: Boolean = false): OkHttpClient {
        val key = cacheKey(followRedirects, logging)
        return clientCache[key] ?: buildClient(ValueConsumer { builder ->
            configureClient(followRedirects, logging, builder)
        }).also {
            clientCache[key] = it
        }
    }

    fun <T> createService(
        baseUrl: String,
        service: Class<T>,
        followRedirects: Boolean = false,
        logging: Boolean = false
    ): T {
        val retrofit = buildRetrofit(baseUrl, getClient(followRedirects, logging))

        return retrofit.create(service)
    }

    /**
     * Builds a new, uncached client on every call, with only buildClient's defaults.
     */
    fun <T> createServiceWithConfig(
        baseUrl: String,
        service: Class<T>,
        configurer: ValueConsumer<Retrofit.Builder>? = null
    ): T {
        val finalConfigurer = configurer ?: defaultConfigurer

        return buildRetrofit(baseUrl, buildClient(), finalConfigurer).create(service)
    }

    /**
     * The client configurer runs after buildClient's defaults, while converters come from
     * defaultConfigurer.
     */
    fun <T> createServiceWithClientConfig(
        baseUrl: String,
        service: Class<T>,
        configurer: ValueConsumer<OkHttpClient.Builder>? = null
    ): T {
        val retrofit = buildRetrofit(baseUrl, buildClient(configurer))

        return retrofit.create(service)
    }

    @Throws(JSONException::class)
    fun decryptResponse(body: String): String {
        if (body.isEmpty()) {
            return body
        }

        val root = JSONObject(body)

        // A body without this field is returned unchanged, so plain responses pass through.
        if (!root.has(rZNz.oO0O00(byteArrayOf(), 169))) {
            return body
        }

        var decoded = root.getString(rZNz.oO0O00(byteArrayOf(), 50))

        if (decoded.isNullOrEmpty()) {
            return body
        }

        // decodeBase64 yields null for invalid Base64. In that case the field text is kept as read
        // and parsed as JSON further down.
        val raw = decoded.decodeBase64()

        if (raw != null) {
            val seed = keySeed
            // The key is padded to 16 characters; the unpadded seed is used as IV.
            val key = if (seed.length < 16) {
                StringBuilderUtils
                    .newBuilderOf(seed)
                    .append(oO0O00.oO0O00(byteArrayOf(), 125).repeat(16 - seed.length))
                    .toString()
            } else {
                seed
            }
            val charset = Charset.forName(rZNz.oO0O00(byteArrayOf(), 149))
            val bytes = runCatching {
                val keySpec = SecretKeySpec(key.toByteArray(charset), rZNz.oO0O00(byteArrayOf(), 131))
                val cipher = Cipher.getInstance(rZNz.oO0O00(byteArrayOf(), 65))

                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(seed.toByteArray(charset)))
                cipher.doFinal(raw.toByteArray())
            }

            // On failure only a warning is logged, and decoded keeps the still-encoded text, which
            // the parsing below then receives.
            if (bytes.isFailure) {
                LoggerFacade.getLogger().w(
                    rZNz.oO0O00(byteArrayOf(), 124),
                    oO0O00.oO0O00(byteArrayOf(), 42),
                    bytes.exceptionOrNull(),
                )
            } else {
                val plain = bytes.getOrNull()

                // An empty plaintext also leaves decoded unchanged.
                if (plain != null && plain.isNotEmpty()) {
                    decoded = String(plain, charset)
                }
            }
        }

        // The leading marker decides whether the text is parsed as a JSONArray or a JSONObject
        // before it is stored back into root. Malformed text throws JSONException to the caller.
        if (decoded.startsWith(rZNz.oO0O00(byteArrayOf(), 123))) {
            root.put(oO0O00.oO0O00(byteArrayOf(), 190), JSONArray(decoded))
        } else {
            root.put(rZNz.oO0O00(byteArrayOf(), 252), JSONObject(decoded))
        }

        return root.toString()
    }

    fun buildRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        configurer: ValueConsumer<Retrofit.Builder> = defaultConfigurer,
    ): Retrofit {
        val builder = Retrofit.Builder().client(client).baseUrl(baseUrl)

        // The configurer runs before any call adapter is added. Retrofit tries factories in the
        // order they were added, so the Rx adapter on the io scheduler is tried before
        // AppCallAdapterFactory and the optional adapter.
        configurer.accept(builder)
        builder.addCallAdapterFactory(RxAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addCallAdapterFactory(AppCallAdapterFactory())

        val session = AppComponent.getConfig()

        if (session.isAdapterEnabled()) {
            builder.addCallAdapterFactory(CallAdapterProvider.create())
        }

        return builder.build()
    }

    /**
     * Defaults are set first and the configurer runs last, so its setter calls override timeouts
     * and other defaults, while any interceptors it adds come after the shared ones.
     */
    fun buildClient(configurer: ValueConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()

        with(builder) {
            dispatcher(RetrofitFactory.dispatcher)

            val session = AppComponent.getConfig()

            // Outside debug builds, system proxy settings are ignored and connections go direct.
            if (!session.isDebug()) {
                proxySelector(NoProxySelector())
            }

            // No cache is set when no context is held. The size is 10 * 1024 * 1024 = 10,485,760
            // bytes.
            AppContextHolder.getContext()?.let {
                cache(Cache(File(it.cacheDir, rZNz.oO0O00(byteArrayOf(), 46)), (10 * 1024 * 1024).toLong()))
            }

            // The header value is a fixed prefix followed by the SDK level and ';'.
            addInterceptor(HeaderInterceptor(StringBuilderUtils.appendIntChar(
                StringBuilder().append(oO0O00.oO0O00(byteArrayOf(), 230)),
                Build.VERSION.SDK_INT,
                ';',
            )))

            connectTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)

            retryOnConnectionFailure(true)

            // Body-level logging prints full requests and responses, so it is added only in debug
            // builds.
            if (AppComponent.getConfig().isDebug()) {
                val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())

                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                addInterceptor(loggingInterceptor)
            }
        }

        configurer?.accept(builder)

        return builder.build()
    }

    /**
     * Starts with 'r' plus 1 or 0 for followRedirects, and the helper then adds 1 or 0 for
     * logging.
     */
    private fun cacheKey(followRedirects: Boolean, logging: Boolean): String {
        val builder = StringBuilder().append('r').append(if (followRedirects) 1 else 0)

        return StringBuilderUtils.appendEncodedAndInt(byteArrayOf(), 205, builder, if (logging) 1 else 0)
    }

    /**
     * OkHttp follows redirects by default, so both kinds are switched off only when the flag is
     * false.
     */
    private fun configureClient(followRedirects: Boolean, logging: Boolean, builder: OkHttpClient.Builder) {
        if (!followRedirects) {
            builder.followRedirects(false)
            builder.followSslRedirects(false)
        }

        if (logging) {
            LoggerFacade.getLogger().debug(
                oO0O00.oO0O00(byteArrayOf(), 17),
                oO0O00.oO0O00(byteArrayOf(), 206),
            )
        }
    }

    /**
     * header() replaces any existing value under the same name, and method and body are copied
     * unchanged. An empty value forwards the original request.
     */
    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            return if (headerValue.length > 0) {
                chain.proceed(
                    request
                        .newBuilder()
                        .header(oO0O00.oO0O00(byteArrayOf(), 177), headerValue)
                        .method(request.method, request.body)
                        .build()
                )
            } else {
                chain.proceed(request)
            }
        }
    }

    /**
     * Every URI gets a direct connection, and connection failures are not recorded.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> = arrayListOf(Proxy.NO_PROXY)

        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
    }
}
