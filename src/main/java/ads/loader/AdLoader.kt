/*
 * Provides one process-wide AdLoader that implements SessionManager by handing each overridden
 * call to the SessionManager returned by getOrCompute(), which compute() creates as an
 * EventLogger. Most entry points first log the key or request through MessageLogger, then
 * delegate. The convenience loaders build a LoadRequest and end in either submit or createSession.
 * createSession wraps the caller's callback so that each result also reaches every listener
 * registered on AdRequest.instance.
 */
package ads.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.config.ValueStore
import app.ad.view.AdViewContainer
import app.ad.view.window.WindowHost
import app.ad.view.window.WindowListener
import app.cache.lazy.LazyValue
import app.download.model.Callback
import app.download.model.Resource
import app.log4.MessageLogger
import app.page.state.LoadResult
import app.page.state.PageController
import app.config.error.SdkException as ServiceException
import app.stream.state.LoadRequest
import app.text.StringDecoder
import app.ui.host2.ActivityHost
import app.ui.host2.GroupHost
import app.util2.StringBuilderUtils
import ads.loader.SettingsStore as AdRequest
import com.q.bdo.StringDecoder2

class AdLoader private constructor() : LazyValue<SessionManager>(), SessionManager {

    /**
     * Passed to lazy() below, so the private constructor runs only when the instance is first
     * read.
     */
    private object AdLoaderFactory : Function0<AdLoader> {
        override fun invoke(): AdLoader = AdLoader()
    }

    override fun createSession(request: LoadRequest, host: WindowHost, callback: Callback<LoadResult<LoadRequest>>): WindowListener {
        MessageLogger.log(ValueStore.getInstance(), StringDecoder2.decode(byteArrayOf(), 43), StringDecoder2.decode(byteArrayOf(), 211) + request)
        // The wrapper calls the caller's callback before the global listeners, so an exception
        // thrown by the caller's callback stops the listeners from seeing that result.
        return getOrCompute().createSession(request, host) { resource ->
            run {
                callback.accept(resource)
                // Also hand the result to every globally registered listener
                AdRequest.instance.listeners.forEach { it.accept(resource) }
            }
        }
    }

    override fun compute(): SessionManager = EventLogger()

    override fun start() {
        getOrCompute().start()
    }

    override fun submit(request: LoadRequest, callback: Callback<LoadResult<LoadRequest>>): Boolean {
        MessageLogger.log(ValueStore.getInstance(), StringDecoder2.decode(byteArrayOf(), 93), StringDecoder.decode(byteArrayOf(), 216) + request.key)
        return getOrCompute().submit(request, callback)
    }
    companion object {
        @JvmStatic
        fun getInstance(): AdLoader {
            return holderInstance
        }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 155)

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * receive the same AdLoader.
         */
        private val instance: Lazy<AdLoader> = lazy(AdLoaderFactory)
        private val holderInstance: AdLoader
            get() = instance.value
    }

    @Throws(ServiceException::class)
    override fun connect(context: Context, key: String): Resource<PageController> {
        MessageLogger.log(ValueStore.getInstance(), StringDecoder2.decode(byteArrayOf(), 65), StringBuilderUtils.joinDecoded(byteArrayOf(), 60, StringBuilder(), key))
        return getOrCompute().connect(context, key)
    }

    override fun pause() {
        getOrCompute().pause()
    }

    override fun parseCode(key: String): Int {
        MessageLogger.log(ValueStore.getInstance(), StringDecoder.decode(byteArrayOf(), 139), StringBuilderUtils.concatDecoded(byteArrayOf(), 142, StringBuilder(), key))
        return getOrCompute().parseCode(key)
    }

    override fun reset() {
        getOrCompute().reset()
    }

    override fun release() {
        getOrCompute().release()
    }

    override fun isSupported(key: String): Boolean {
        return getOrCompute().isSupported(key)
    }

    override fun flush() {
        getOrCompute().flush()
    }

    override fun setToken(token: String) {
        getOrCompute().setToken(token)
    }

    /**
     * The request's timestamp is set to createTime before submit, and createTime is also appended
     * to the log message after the key.
     */
    fun loadWithDelay(key: String, createTime: Long, config: Callback<LoadResult<LoadRequest>>): Boolean {
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 46, builder, key)
        MessageLogger.log(ValueStore.getInstance(), StringDecoder2.decode(byteArrayOf(), 197),
            builder.append(StringDecoder.decode(byteArrayOf(), 73)).append(createTime).toString())
        // apply runs before the request is passed on, so the delegate receives a request that
        // already carries the timestamp.
        return getOrCompute().submit(LoadRequest(key).apply {
            timestamp = createTime
        }, config)
    }

    fun loadAdWithListener(key: String, callback: Callback<LoadResult<LoadRequest>>): Boolean {
        MessageLogger.log(ValueStore.getInstance(), StringDecoder.decode(byteArrayOf(), 40), StringBuilderUtils.concatDecoded(byteArrayOf(), 237, StringBuilder(), key))
        return getOrCompute().submit(LoadRequest(key), callback)
    }

    /**
     * Returns whatever submit returns for the key; the result delivered to the callback is only
     * logged and never returned.
     */
    fun hasAdFor(key: String): Boolean {
        return loadAdWithListener(key) {
            MessageLogger.log(ValueStore.getInstance(), StringDecoder2.decode(byteArrayOf(), 10), StringDecoder.decode(byteArrayOf(), 127) + it)
        }
    }

    /**
     * The owner is passed as LoadRequest's second positional argument, and the Activity is wrapped
     * in an ActivityHost before createSession.
     */
    fun loadActivityAd(key: String, activity: Activity, owner: LifecycleOwner, config: Callback<LoadResult<LoadRequest>>): WindowListener {
        return createSession(LoadRequest(key, owner), ActivityHost(activity), config)
    }

    /**
     * With only key, host and callback given, the request gets null owner and container,
     * retryCount 320 from networkType, and page 0 from scene.
     */
    fun loadAd(key: String, host: WindowHost, owner: LifecycleOwner? = null, containerView: AdViewContainer? = null, networkType: Int = 320, scene: Int = 0, callback: Callback<LoadResult<LoadRequest>>): WindowListener {
        return createSession(LoadRequest(key, owner, containerView).apply {
            retryCount = networkType
            page = scene
        }, host, callback)
    }

    /**
     * Only a positive code counts, so parseCode returning 0 or any negative value gives false.
     */
    fun hasAds(key: String): Boolean {
        return parseCode(key) > 0
    }

    fun loadInstream(key: String, host: WindowHost, owner: LifecycleOwner, config: Callback<LoadRequest>, callback: Callback<LoadResult<LoadRequest>>): WindowListener {
        // The config callback receives the new request and may change it before createSession uses
        // it.
        return createSession(LoadRequest(key, lifecycleOwner = owner).apply {
            config.accept(this)
        }, host, callback)
    }

    /**
     * Despite its name, config is the result callback here, and the ViewGroup is wrapped in a
     * GroupHost to serve as the WindowHost.
     */
    fun loadBanner(key: String, host: ViewGroup, owner: LifecycleOwner, config: Callback<LoadResult<LoadRequest>>): WindowListener {
        return createSession(LoadRequest(key, lifecycleOwner = owner), GroupHost(host), config)
    }

    // A native ad drawn by the given renderer into the host (the function pages' ad cards).
    fun loadNativeAd(keyword: String, groupHost: WindowHost, lifecycleOwner: LifecycleOwner, asResponse: AdViewContainer, callback: Callback<LoadResult<LoadRequest>>): WindowListener {
        // Because networkType and scene are omitted, this request always gets retryCount 320 and
        // page 0.
        return loadAd(keyword, groupHost, lifecycleOwner, asResponse, callback = callback)
    }
}
