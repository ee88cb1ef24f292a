package app.core.runtime

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheManager
import app.cache.KvItem
import app.cache.PrefsStore
import app.base.framework.AppContextHolder
import app.binding4.LogUtils
import app.binding.util.StateMonitor
import app.base.framework.lib.ui.DialogActivity
import app.provider.AppInfo
import app.provider.ProviderHolder
import app.sdk.api.system.ResourceReader
import app.callback3.BooleanCallback
import app.config.provider.stub.StubAppConfig
import app.prefetch.pages.DeviceInfo
import app.core.sdk.runtime.pages.SettingsStore
import app.core.sdk.runtime.readiness.ReadinessTracker
import app.core.crypto.ReflectiveObject.ClassInvoker
import app.renrimex.RemoteConfig
import app.event.report.EventReporter
import app.activity.api.limit.StartupInitializer
import app.core.sdk.runtime.session.monitor.SessionManager
import app.core.sdk.runtime.storage.AdContainerHolder
import app.sdk.core.ext.session.SessionHolder
import app.schedule.midnight.WorkScheduler
import app.session.quota.DailyQuota
import app.session.quota.QuotaTracker
import app.event.GlobalEntryPoint
import app.core.sdk.service.startup.StartupService
import app.core.sdk.service.warmup.WarmupService
import app.page.state.PageInfo
import app.platform.shared.config.data.page.settings.PageSettings
import app.session.monitor.ConfigRepository
import app.activity.tracker.ActivityStack
import app.background.scheduler.BackgroundWorker
import app.util.strings.ext.StringBuilderUtils
import app.util.text.codec.core.TextCipher
import com.q.bdo.StringDecoder
import com.qq.e.base.IInApp
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppRuntime {

    @JvmField
    val TAG: String = TextCipher.decode(byteArrayOf(), 195)

    @Volatile
    private var initialized = false
    private var config: AppInfo = StubAppConfig()
    // Deferred start prepared by initialize() and run by startPending().
    private var pendingStart: Runnable? = null
    private var initializer: Initializer? = null
    private val storageLazy = lazy { AdContainerHolder }
    private val trackerLazy = lazy { ActivityLifecycleTracker() }
    private var registry = BaseFragment()
    private val readyLiveData = MutableLiveData(false)
    private val appNameLazy by lazy { getConfig().getAppName() }
    private val appVersionLazy by lazy { getConfig().getAppVersion() }
    private var cachedDebugFlag = -1

    private fun ignoreAndComplete(item: KvItem): CompletableSource = Completable.complete()

    @JvmStatic
    fun initialize(context: Context, config: AppInfo, userId: String) {
        val application = context.applicationContext as Application

        getLogger().log(StringDecoder.decode(byteArrayOf(), 134))

        synchronized(this) {
            this.config = config
            ProviderHolder.setProvider(this.config)
            reregisterLifecycle(application)

            pendingStart = Runnable { startDeferred(application, config, userId) }
        }
    }

    @JvmStatic
    fun startDefault(context: Context, config: AppInfo) {
        startSdk(context, config, "")
    }

    @JvmStatic
    fun startSdk(context: Context, config: AppInfo, userId: String) {
        val application = context.applicationContext as Application
        pendingStart = null

        synchronized(this) {
            if (initialized) return
            initialized = true

            this.config = config
            EventReporter.onStart()
            this.config.setUserId(SessionHolder.getToken())
            this.config.init(application)
            SessionHolder.refreshSession()
            ProviderHolder.setProvider(this.config)
            EventReporter.onStop()

            StateMonitor.register(context)

            getLogger().log(StringDecoder.decode(byteArrayOf(), 203) + getPackageVersion())
            initializer?.init()
            ReadinessTracker.startObserving()
            scheduleStartupWork()
            reregisterLifecycle(application)
            syncConfig(context, userId)
            readyLiveData.postValue(true)

            DeviceInfo.initBackgroundTasks()
            startServices()
            AdMetadata.initialize()
        }
    }

    @JvmStatic
    fun startPending() {
        pendingStart?.let {
            getLogger().log(TextCipher.decode(byteArrayOf(), 172))
            it.run()
        } ?: getLogger().warn(StringDecoder.decode(byteArrayOf(), 143))
    }

    // ═══════════════════════════════════════════════════════
    // Configuration
    // ═══════════════════════════════════════════════════════

    @JvmStatic
    fun getConfig(): AppInfo = config
    fun getConfigCopy(): AppInfo = config
    fun getConfigValue(): String = config.getMetaData(TextCipher.decode(byteArrayOf(), 71))
    fun getRawValue(key: String): String = config.getMetaData(key)
    fun getServerUrl(): String = config.getServerUrl()
    fun defaultSettingsSource(): String = getServerUrl()
    /** The server the app's own service (RemoteServiceImpl) talks to: the app's server URL. */
    fun currentServer(): String = getServerUrl()
    /** Retrofit's base URL for a server: it must end with a slash. */
    fun buildBaseUrl(server: String): String = if (server.endsWith("/")) server else "$server/"
    fun getAppName(): String = appNameLazy
    fun getAppId(): String = config.getAppId()
    fun getAppKey(): String = config.getAppKey()
    fun getAppVersion(): String = appVersionLazy
    fun getVersionCode(): Int = config.getVersionCode()
    fun getSubChannel(): String = config.getSubChannel()
    fun getChannel(): String = config.getChannel()
    fun getChannelExtra(): String = config.getMetaData(TextCipher.decode(byteArrayOf(), 145))
    fun getPackageName(): String = config.getPackageName()
    fun getSdkToken(): String = config.getSdkToken()
    fun getRegion(): String = config.getRegion()
    fun getLogLevel(): Int = config.getScreenDensity()
    fun getSignature(): String = config.getSdkVersion()
    fun getDeviceId(): String = config.getDeviceId()
    fun getSerial(): String = config.getSimSerial()

    /** The runtime under the name its Kotlin callers read (`AppRuntime.instance.oaid`). */
    @JvmField
    val instance: AppRuntime = this

    // ═══════════════════════════════════════════════════════
    // State Queries
    // ═══════════════════════════════════════════════════════

    private fun debugFlag(): Int {
        if (cachedDebugFlag == -1)
            cachedDebugFlag = if (getChannel().endsWith(TextCipher.decode(byteArrayOf(), 59), ignoreCase = true)) 1 else 0
        return cachedDebugFlag
    }

    fun isDebugMode(): Boolean = debugFlag() == 1

    fun isInitialized(): Boolean = initialized
    fun isPolicyAccepted(): Boolean = getPolicyLiveData().value ?: false
    fun isReady(): Boolean {
        val result = ReadinessTracker.getReadyState().value == true
        LogUtils.logInfoLine(StringDecoder.decode(byteArrayOf(), 156) + result)
        return result
    }

    // ═══════════════════════════════════════════════════════
    // LiveData Exposure
    // ═══════════════════════════════════════════════════════

    fun getPolicyLiveData(): LiveData<Boolean> = config.observeLoginState()
    fun getReadyLiveData(): MutableLiveData<Boolean> = readyLiveData
    fun getActivityTracker(): RuleException = lifecycleTracker()
    private fun lifecycleTracker(): ActivityLifecycleTracker = trackerLazy.value
    private fun getStorage(): AdContainerHolder = storageLazy.value
    fun setInitializer(i: Initializer) { initializer = i }
    fun addSdkListener(l: BooleanCallback) = registry.addListener(l)
    fun removeSdkListener(l: BooleanCallback) = registry.removeListener(l)
    fun setTrackingEnabled(enabled: Boolean) {
        val activity = lifecycleTracker().getActivity()
        if (activity != null)
            registry.notifyListeners(activity, enabled)
    }

    // ═══════════════════════════════════════════════════════
    // Cached / Runtime Values
    // ═══════════════════════════════════════════════════════

    fun getCachedOaid(): String = PrefsStore.getString(getPrefsKey())

    fun getCachedTimestamp(): Long {
        val key = cacheKey()
        return PrefsStore.getLong(key, 0L)
    }

    fun getOaid(): String = config.getOaid()
    fun getStatConfig(): PageInfo = ConfigRepository.getInstance().getCurrentConfig()
    fun getStatSettings(): PageSettings = ConfigRepository.getInstance().getCurrentSettings()

    fun getPackageVersion(): String = try {
        val ctx = AppContextHolder.getApplication()
        val mgr = ClassInvoker.wrap(ctx.packageManager)
            .callWithArgs(StringDecoder.decode(byteArrayOf(), 247), getPackageName())
            .unwrap()
        mgr as? String ?: StringDecoder.decode(byteArrayOf(), 106)
    } catch (e: Exception) {
        TextCipher.decode(byteArrayOf(), 139)
    }

    fun readReflectedId(): String = try {
        ClassInvoker
            .forName(TextCipher.decode(byteArrayOf(), 103))
            .callMethod(
                StringDecoder.decode(byteArrayOf(), 131),
                arrayOf<Class<*>>(Context::class.java),
                AppContextHolder.getApplication()
            )
            .unwrap() as? String ?: ""
    } catch (e: Exception) {
        LogUtils.logInfoLine(TextCipher.decode(byteArrayOf(), 53) + e.message); ""
    }.let {
        LogUtils.logInfoLine(StringDecoder.decode(byteArrayOf(), 220) + it)
        it
    }

    fun fetchTimestamp(): Single<Long> {
        val key = cacheKey()
        return CacheManager.getRx().getLong(key, 0L)
    }

    // ═══════════════════════════════════════════════════════
    // Utility
    // ═══════════════════════════════════════════════════════

    fun getLogger(): LogUtils.Logger = LogUtils.getLogger(StringDecoder.decode(byteArrayOf(), 175))

    fun runRefreshJob() {
        GlobalScope.launch { SessionManager.getInstance().refreshDetail(false) }
    }

    fun reregisterLifecycle(app: Application) {
        app.unregisterActivityLifecycleCallbacks(lifecycleTracker())
        app.registerActivityLifecycleCallbacks(lifecycleTracker())
    }

    fun logIfEnabled(msg: String) {
        if (RemoteConfig.getBoolean(StringDecoder.decode(byteArrayOf(), 217), false))
            ReportFacade.sendMessage(msg)
    }

    // ═══════════════════════════════════════════════════════
    // Private helpers
    // ═══════════════════════════════════════════════════════

    private fun cacheKey() = CacheManager.makeKey(
        TextCipher.decode(byteArrayOf(), 89),
        TextCipher.decode(byteArrayOf(), 103),
        TextCipher.decode(byteArrayOf(), 251)
    )

    private fun getPrefsKey() = CacheManager.makeKey(
        TextCipher.decode(byteArrayOf(), 238),
        TextCipher.decode(byteArrayOf(), 23),
        TextCipher.decode(byteArrayOf(), 122)
    )

    private fun syncConfig(context: Context, userId: String) {
        val key = cacheKey()
        CacheManager.getRx().getLong(key, -1L)
            .flatMapCompletable { submitEvent(key, it) }
            .subscribeBy(onComplete = {})

        val prefsKey = getPrefsKey()
        if (PrefsStore.getString(prefsKey) != userId) {
            PrefsStore.putString(prefsKey, userId)
        }
    }

    private fun submitEvent(key: String, ts: Long): Completable {
        if (ts > 1000L) {
            val logger = getLogger()
            val builder = StringBuilder()
            StringBuilderUtils.appendDecoded(byteArrayOf(), 9, builder, key)
            logger.info(builder.append(TextCipher.decode(byteArrayOf(), 108)).append(ts).toString())
            return Completable.complete()
        }

        val timestamp = System.currentTimeMillis()
        val logger = getLogger()
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 79, builder, key)
        logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 29)).append(timestamp).toString())

        EventReporter.reportStart()
        PrefsStore.putLong(key, timestamp)

        return CacheManager.getRx().putLong(key, timestamp)
            .flatMapCompletable { ignoreAndComplete(it) }
    }

    private fun scheduleStartupWork() {
        WorkScheduler.initialize()
        BackgroundWorker.schedule(QuotaTracker::class.java, TimeUnit.SECONDS.toMillis(0))
        StartupInitializer.initialize()
        BackgroundWorker.schedule(DailyQuota::class.java, TimeUnit.SECONDS.toMillis(30))
        EventReporter.onInit()
    }

    private fun startDeferred(app: Application, config: AppInfo, userId: String) {
        startSdk(app, config, userId)
    }

    // Looks up optional services by key and starts those that are present.
    private fun startServices() {
        val warmupService = GlobalEntryPoint.getService(StringDecoder.decode(byteArrayOf(), 47)) as WarmupService?
        warmupService?.warmUp()
        val startupService = GlobalEntryPoint.getService(StringDecoder.decode(byteArrayOf(), 104)) as StartupService?
        startupService?.onStartup()
    }

    interface Initializer {
        fun init()
    }

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, RuleException {

        private val createdCount = AtomicInteger()
        private val startedCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        private val countLiveData = MutableLiveData<Int>()
        private var lastPausedTime: Long = 0
        private var currentActivityRef: WeakReference<Activity>? = null
        private val sdkActivityCount = AtomicInteger()

        init {
            ActivityStack.getInstance().getForeground().observeForever { onReadyChanged(it) }
        }

        override fun getStateLiveData(): LiveData<Int> = countLiveData
        override fun getVolume(): Int = createdCount.get()
        override fun getPosition(): Int = resumedCount.get()
        override fun getDuration(): Int = sdkActivityCount.get()
        override fun getActivity(): Activity? = currentActivityRef?.get()
        override fun getBufferedTime(): Long = lastPausedTime
        override fun isMuted(): Boolean = startedCount.get() > 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (ResourceReader.getIntResource(activity, StringDecoder.decode(byteArrayOf(), 148)) == 1)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

            createdCount.incrementAndGet()

            if (activity is DialogActivity) {
                ReportFacade.report(
                    TextCipher.decode(byteArrayOf(), 217),
                    mapOf(TextCipher.decode(byteArrayOf(), 197) to TextCipher.decode(byteArrayOf(), 158))
                )
                sdkActivityCount.incrementAndGet()
                SettingsStore.recordSession()
            }

            getConfig().attachActivity(activity)
            LogUtils.logWarn(StringDecoder.decode(byteArrayOf(), 12) + createdCount.get())

            if (activity is IInApp)
                SettingsStore.setSessionCount(SettingsStore.getSessionCount() + 1)

            logIfEnabled(TextCipher.decode(byteArrayOf(), 161))
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is DialogActivity) sdkActivityCount.decrementAndGet()
            LogUtils.logWarn(StringDecoder.decode(byteArrayOf(), 222) + createdCount.get())
        }

        override fun onActivityStarted(activity: Activity) { startedCount.incrementAndGet() }
        override fun onActivityStopped(activity: Activity) { startedCount.decrementAndGet() }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityResumed(activity: Activity) {
            getConfig().onResume(activity)
            currentActivityRef = WeakReference(activity)
            countLiveData.value = resumedCount.incrementAndGet()
        }

        override fun onActivityPaused(activity: Activity) {
            getConfig().onPause(activity)
            lastPausedTime = System.currentTimeMillis()
            countLiveData.value = resumedCount.decrementAndGet()
        }

        companion object {
            @JvmStatic
            private fun onReadyChanged(ready: Boolean) {
                if (ready) logIfEnabled(StringDecoder.decode(byteArrayOf(), 10))
            }
        }
    }
}
