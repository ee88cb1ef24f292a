/*
 * Abstract application delegate that runs startup in stages, with subclasses supplying AppInfo and
 * the AdContainerHolder. onPreInit takes the debug flag from the holder, forces it into
 * DiskFlagStore and installs the error callback. onAppCreate picks a data fetcher by process and
 * config service. onSignatureCheck and initDelegate set up WorkManager, WebView, the runtime SDK,
 * MMKV, logging and ARouter. The mutable message is filled by initDelegate and passed to
 * AppRuntime and compared with the OAID.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import app.log4.AppLogger
import app.base.framework.AppDelegate
import app.binding.log.FileLogger
import app.runtime.ProcessHelper
import app.core.runtime.AppRuntime
import app.core.runtime.DiskFlagStore
import app.core.runtime.task.startup.StartupTask
import app.event.GlobalEntryPoint
import app.event.callback.AppConfigProvider
import app.event.callback.Dispatcher2
import app.event.callback.FeatureFlags
import app.launcher.AdContainerHolder
import app.launcher.proxy.RequestBuilder
import app.binding4.LogUtils
import app.provider.AppInfo
import app.service.ConfigService
import app.sync.event.bus.StartupEvents
import app.sync.task.UsageTimer
import app.util.codec.ByteDecoder
import app.util.text.BuilderDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import com.tencent.mmkv.MMKV
import common.error.ErrorCallback
import common.error.ErrorHandlers

/**
 * @param context 上下文
 */
abstract class RouterApplication(context: Application) :
    AppDelegate(context), AppConfigProvider {
    override val pageBinding: FeatureFlags
        get() = FeatureFlags.disabled
    /**
     * Each read constructs a new DefaultDispatcher, so callers never share one instance.
     */
    override val viewState: Dispatcher2
        get() = Dispatcher2.DefaultDispatcher()
    open var debugEnabled = false
    override fun onPreInit() {
        super.onPreInit()
        // The subclass holder is needed this early, before onAppCreate, and again in
        // registerRouter.
        debugEnabled = provideContainerHolder().isDebugEnabled()
        val store: DiskFlagStore = DiskFlagStore
        // The provider is a lambda, so application is read when the store asks for it, not now.
        store.setContextProvider { application }
        store.setForceFlag(debugEnabled)
        AppLogger.getInstance().setEnabled(store.isDebug())
        UsageTimer.init().configure(decodedValue)
        FileLogger.info(ByteDecoder.decode(byteArrayOf(), 253))
        // Every error reported through ErrorHandlers from here on goes to LogCallback.
        ErrorHandlers.callback = LogCallback()
    }

    override fun onAppCreate() {
        val current = ProcessHelper.getCurrentProcessName()
        // Secondary processes, and the main process when the service lookup returns null, get the
        // default fetcher; only a found service binds to this delegate and clears the pending one.
        if (ProcessHelper.isOtherProcess(application, current)) {
            attachFetcher(defaultFetcher())
        } else {
            // 按名称获取配置服务
            val configService = GlobalEntryPoint.getService(StringDecoder.decode(
                byteArrayOf(),
                135
            )) as ConfigService?
            if (configService == null) {
                attachFetcher(defaultFetcher())
            } else {
                configService.bindState(this)
                setPendingFetcher(null)
            }
        }
        ByteDecoder.decode(byteArrayOf(), 113)
        // super runs last, so the fetcher choice is in place before base creation.
        super.onAppCreate()
    }

    override fun onSignatureCheck(processSuffix: String, skipInit: Boolean) {
        // WorkManager.initialize throws if it was already initialized; the catch lets a repeat
        // call carry on.
        try {
            val workConfig = Configuration.Builder()
                .setTaskExecutor(WorkTaskExecutor())
                .build()

            WorkManager.initialize(application, workConfig)
        } catch (e: Exception) {
            // ignored
        }
        // WebView forbids processes sharing a data directory from API 28, so any process whose
        // suffix differs from the package name gets its own.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            if (AppRuntime.getPackageName() !=
                processSuffix
            ) {
                android.webkit.WebView.setDataDirectorySuffix(processSuffix)
            }

        }
        // With skipInit, SDK, MMKV, logging, startup task and activity tracking are all skipped.
        if (skipInit) return
        ByteDecoder.decode(byteArrayOf(), 247)

        if (DiskFlagStore.isMarkerActive) {
            AppRuntime.initialize(
                application, provideAppInfo(), message
            )
        } else {
            AppRuntime.startSdk(application, provideAppInfo(), message)
        }
        // MMKV is initialized only when it has no root directory yet, so a second pass does not
        // repeat it.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(application)
            FileLogger.log(StringDecoder.decode(byteArrayOf(), 217))
        } else {
            FileLogger.log(ByteDecoder.decode(byteArrayOf(), 97))
        }
        LogUtils.setLogTag(application)
        LogUtils.debugMode = DiskFlagStore.isDebug()

        if (!skipInit) {
            // 尚未记录时写入当前时间
            if (LongPrefStore.instance.readLong() < 1000L) {
                LongPrefStore.instance.writeLong(System.currentTimeMillis())
            }
            GlobalEntryPoint.getService(StringDecoder.decode(byteArrayOf(), 48))
            StringDecoder.decode(byteArrayOf(), 248)

            AppRuntime.startPending()
        }
        app.lifecycle.ActivityTracker.instance.register(application)
        StartupTask.run()
        StartupEvents.getInstance().send(ByteDecoder.decode(byteArrayOf(), 39))
    }

    abstract fun provideAppInfo(): AppInfo

    override fun onAttached(context: Context?) {
        ByteDecoder.decode(byteArrayOf(), 105)
        super.onAttached(context)
    }

    override fun registerRouter() {
        val arouter: AdContainerHolder = provideContainerHolder()
        RequestBuilder.getInstance().register(arouter)
    }

    override fun initDelegate() {
        val processName = ProcessHelper.getCurrentProcessName()
        if (ProcessHelper.isOtherProcess(application, processName)) return
        // The string resource is tried first, then a built-in constant.
        if (message.isNullOrEmpty()) message = application.getString(R.string.vqw)
        if (message.isNullOrEmpty()) message = ByteDecoder.decode(byteArrayOf(), 93)
        StringDecoder.decode(byteArrayOf(), 128)
        if (DiskFlagStore.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        } else {
            // In release builds, an OAID that differs from message is logged with it, then a
            // preferences file is wiped.
            val oaid = AppRuntime.getOaid()
            if (oaid != message) {
                val sb = StringBuilder()
                BuilderDecoder.appendDecoded(byteArrayOf(), 6, sb, oaid)
                FileLogger.log(
                    sb.append(ByteDecoder.decode(byteArrayOf(), 120)).append(message).toString()
                )
                // Editor.clear() is applied before the puts on commit, so the file ends holding
                // just these two entries, an empty string and 0.
                application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 175), 0).edit()
                    .putString(StringDecoder.decode(byteArrayOf(), 11), "")
                    .putInt(ByteDecoder.decode(byteArrayOf(), 55), 0)
                    .clear()
                    .apply()
            }
        }
        StringDecoder.decode(byteArrayOf(), 34)
        // Debug switches are set before init, and the router is registered only after init.
        ARouter.init(application)
        registerRouter()
    }

    abstract fun provideContainerHolder(): AdContainerHolder
    /**
     * Empty until initDelegate fills it in the main process.
     */
    open var message = ""
    /**
     * Computed at construction and handed to UsageTimer in onPreInit.
     */
    open val decodedValue: String =
        ByteDecoder.decode(ByteArray(0), 178)

    class LogCallback : ErrorCallback {
        override fun onError(e: String?, ex: Exception?) {
            // A null message falls back to fixed text; the exception is logged separately.
            val jobDesc = e ?: StringDecoder.decode(byteArrayOf(), 166)
            FileLogger.error(jobDesc)
            FileLogger.logException(ex, StringDecoder.decode(byteArrayOf(), 9))
        }
    }

    /**
     * Read from AppRuntime on every access.
     */
    override val channelName: String
        get() = AppRuntime.getChannel()

    companion object {
        // Computed once when the class loads; @JvmField exposes it to Java as a static field.
        @JvmField
        val DECODED_TEXT: String =
            ByteDecoder.decode(byteArrayOf(), 163)
    }
}
