/*
 * Process-wide singleton that holds session settings and wires together the stats uploader, event
 * reporter, page repository, refresh scheduler and props reporter. attachContext and initialize
 * capture the application context; initialize then works on the IO scope: it seeds a user id,
 * saves a page snapshot, registers the network callback, marks the session ready and starts page
 * collection. Readiness is published through a state flow that begins at a Unit placeholder.
 * Listeners live in copy-on-write lists, and settings are changed either by plain setters that
 * keep the passed object or by chainable setters that store a copy.
 */
package app.analytics.dispatch

import android.app.Application
import android.content.Context
import app.cache.pages2.ConfigHolder
import app.cache.pages2.EventReporter
import app.cache.pages2.PageRepository
import app.cache.pages2.AdContainerHolder as PropsReporter
import app.cache.pages2.RefreshScheduler
import app.cache.pages2.StatsUploader
import app.analytics.dispatch.session.cache.pages.PageRegistry
import app.config.core.PreferencesStore
import device.network.NetworkStateMonitor
import app.ads.core.task.AtomicFlag
import app.analytics.dispatch.task.catchAndCollect
import app.common.text.codec.StringCodec
import app.log.TaggedLogger as Logger
import com.runtime.text.StringDecoder2
import kotlinx.coroutines.CoroutineScope
import app.analytics.dispatch.BackgroundWorker as RuleException
import app.analytics.dispatch.StringPair as AdHostBinding
import app.analytics.dispatch.StringTriple as StringDecoder
import app.analytics.dispatch.Interceptor2 as AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class SessionManager private constructor() {
    
    companion object {
        /**
         * Renames the property getter on the JVM, because its default name would clash with the
         * explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: SessionManager by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }

    val sessionStore = RuleException()
    /**
     * Runs the initialization and page-collection coroutines on the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    var sessionActive = false

    /**
     * Construction order matters: the event reporter wraps the uploader, the refresh scheduler
     * shares the reporter and the repository, and the props reporter shares the same repository.
     */
    private val statsUploader = StatsUploader()
    private val eventReporter = EventReporter(statsUploader)
    private val pageRepository = PageRepository()
    private val configHolder = ConfigHolder()
    private val refreshScheduler = RefreshScheduler(eventReporter, pageRepository)
    private val propsReporter = PropsReporter(pageRepository)

    // One-shot guards: attachContext() and initialize() each run only once.
    private val attachGuard = AtomicFlag()
    private val initGuard = AtomicFlag()

    
    /**
     * Empty defaults stay in place until the matching setters are called.
     */
    private var userProfile : BaseFragment = BaseFragment("", false)
    private var credentials : StringDecoder =StringDecoder("","","")
    private var deviceInfo : StringQuintuple = StringQuintuple("","","","","")
    private var requestParams : AdHostBinding = AdHostBinding("","")
    private var config : SessionConfig = SessionConfig()
    private var enabled = true

    private var appContextOrNull: Context? = null

    /**
     * Throws a NullPointerException if it is read before attachContext or initialize has stored a
     * context.
     */
    val appContext: Context
        get() = appContextOrNull!!

    val logger: Logger
        get() = ValueHolder

    val storeScope: CoroutineScope
        get() = sessionStore.scope

    fun attachContext(context: Context) {
        if (!attachGuard.tryAcquire()) return
        // An Application is kept as is, and any other context is swapped for its
        // applicationContext, so the singleton does not hold a shorter-lived context.
        appContextOrNull = context.let { if (it is Application) it else it.applicationContext }
        val store = PreferencesStore
        var count = store.counter
        // A stored value of 0 or less restarts the counter at 100, so a stored 0 becomes 100 and a
        // stored 100 becomes 101.
        if (count <= 0) count = 100 else count += 1
        store.counter = count
        logger.info(
            StringDecoder2.decode(byteArrayOf(), 14),
            StringDecoder2.decode(byteArrayOf(), 242) + count
        )
    }

    private val stateListeners = CopyOnWriteArrayList<AdRequest>()
    
    /**
     * Starts at Unit so collectors and isSessionReady can tell "not yet initialized" apart from a
     * real Boolean.
     */
    private val sessionState = MutableStateFlow<Any>(Unit)
    private val listeners = CopyOnWriteArrayList<EventTracker>()

    // Skips the initial Unit placeholder and exposes only the Boolean ready state.
    val sessionFlow : Flow<Boolean>
        get() = sessionState.filter { it !is Unit }.map { it as Boolean }
    
    /**
     * Reads false while the value is still the Unit placeholder, and true after initialize has
     * emitted.
     */
    val isSessionReady: Boolean
        get() = sessionState.value as? Boolean ?: false

    /**
     * Launches its own coroutine, and schedulePeriodic runs only after catchAndCollect returns; a
     * flow error triggers scheduleCollect first.
     */
    private fun collectSessionState() {
        scope.launch {
            pageRepository.observePages(false)
                .catchAndCollect(
                    onError = {
                        refreshScheduler.scheduleCollect()
                    },
                    onCollect = { }
                )
            refreshScheduler.schedulePeriodic()
        }
    }
    
    fun addListener(listener: EventTracker) {
        // addIfAbsent keeps a listener from being registered twice.
        listeners.addIfAbsent(listener)
    }
    
    fun removeListener(listener: EventTracker) {
        listeners.remove(listener)
    }

    fun getListeners(): List<EventTracker> {
        // Returns the backing list itself, typed as a read-only List; iterating it sees a snapshot
        // even while listeners change.
        return listeners
    }

    fun addStateListener(adRequest: AdRequest) {
        stateListeners.addIfAbsent(adRequest)
    }

    fun getStateListeners(): List<AdRequest> {
        return stateListeners
    }

    fun initialize(context: Context) {
        if (!initGuard.tryAcquire()) return
        // When attachContext already ran, its context is kept; otherwise the applicationContext is
        // taken without the Application check.
        if (appContextOrNull == null) {
            appContextOrNull = context.applicationContext
        }
        scope.launch {
            logger.info(
                StringDecoder2.decode(byteArrayOf(), 63),
                StringDecoder2.decode(byteArrayOf(), 95)
            )
            
            val sessionStore = PreferencesStore
            // A stored user id below 1000 counts as unset and is replaced by the current epoch
            // milliseconds.
            if (sessionStore.userId < 1000L) 
                sessionStore.userId = System.currentTimeMillis()

            pageRepository.saveSnapshot()
            
            // Receives the context passed to initialize, not the stored application context.
            NetworkStateMonitor.instance.registerCallback(context)
            
            logger.info(
                StringCodec.decode(byteArrayOf(), 156),
                StringCodec.decode(byteArrayOf(), 136)
            )
            // tryEmit always succeeds on a MutableStateFlow, so sessionFlow collectors receive
            // true here.
            sessionState.tryEmit(true)
            
            collectSessionState()
        }
    }

    fun setPostRequestParams(params: AdHostBinding) {
        requestParams = params
    }

    fun setConfig(groupConfig: SessionConfig) {
        this.config = groupConfig
    }

    /**
     * Events with an empty name are logged and dropped; all others are passed on with the cached
     * page count and the config value read at call time.
     */
    fun post(event: String, ruleGroupNumber: String, params: Map<String, Any>?) {
        if (event.isEmpty()) {
            logger.warn(
                StringCodec.decode(byteArrayOf(), 24),
                StringCodec.decode(byteArrayOf(), 74)
            )
            return
        }

        eventReporter.trackEvent(event, ruleGroupNumber, params, pageRepository.cachedCount, configHolder.value)
    }

    fun setUserProfile(userProperties : BaseFragment) {
        this.userProfile = userProperties
    }

    fun checkKey(key: CacheKey): Boolean {
        return PageRegistry.instance.check(key)
    }

    fun verifyKey(key: CacheKey): Boolean {
        return PageRegistry.instance.verify(key)
    }

    fun flushQueue() {
        eventReporter.flush()
    }


    fun clearCredentials() {
        statsUploader.launchUpload(null, true)
    }

    fun removeStateListener(adRequest: AdRequest) {
        stateListeners.remove(adRequest)
    }

    fun setDeviceInfo(info: StringQuintuple) {
        this.deviceInfo = info
    }

    fun setResultHandler(cred: StringDecoder) {
        this.credentials = cred
    }

    fun getResultHandler(): StringDecoder {
        return credentials
    }
    fun getDeviceInfo(): StringQuintuple {
        return deviceInfo
    }
    fun getConfig(): SessionConfig {
        return config
    }
    fun getEnabled(): Boolean {
        return enabled
    }

    fun getPostRequestParams(): AdHostBinding {
        return requestParams
    }
    fun getUserProperties(): BaseFragment {
        return userProfile
    }

    /**
     * Unlike setPostRequestParams, this stores a copy() of params and returns this so calls can be
     * chained.
     */
    fun setRequestParams(params: AdHostBinding) : SessionManager {
        requestParams = params.copy()
        return this
    }

    fun withUserProfile(profile: BaseFragment) : SessionManager {
        userProfile = profile.copy()
        return this
    }

    /**
     * This overload sets both the credentials and the device info from copies, unlike the
     * single-argument setDeviceInfo, which keeps the passed object.
     */
    fun setDeviceInfo(logInfo : StringDecoder, deviceInfo: StringQuintuple)  : SessionManager {
        this.credentials = logInfo.copy()
        this.deviceInfo = deviceInfo.copy()
        return this
    }

    fun setEnabled(enabled: Boolean) : SessionManager {
        this.enabled = enabled
        return this
    }

    fun withConfig(config: SessionConfig) : SessionManager {
        this.config = config.copy()
        // An error is logged whenever the copied config has isEnabledFlag set; the config is
        // stored either way.
        if (this.config.isEnabledFlag) logger.error(
            StringDecoder2.decode(byteArrayOf(), 52),
            StringCodec.decode(byteArrayOf(), 202)
        )
        return this

    }

    /**
     * schedulePeriodic is also called from collectSessionState, so in one process it can be
     * reached both here and after initialization.
     */
    fun start() : SessionManager {
        propsReporter.flush()
        refreshScheduler.schedulePeriodic()
        return this
    }
}
