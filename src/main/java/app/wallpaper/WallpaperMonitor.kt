/*
 * Wires the app's analytics into a session-gated enabled flag, using a lazily created single
 * instance. setupAnalytics initializes the HTTP client, registers a fixed set of device parameters
 * once, and binds a provider whose parameters are recomputed on each request. init adds
 * enabledState as a source of LiveDataGate and starts the session. start marks the session ready,
 * initializes the tracker and subscribes twice to the session LiveData: one subscription drives
 * enabledState from a remote boolean, the other toggles tracker logging from a remote integer.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.activity.tracker.AppSession
import app.analytics.core2.ParamProvider
import app.analytics.core2.ParamsBuilder
import app.analytics.core2.Tracker as AnalyticsHub
import app.base.framework.AppContextHolder
import app.config.ConfigKeys
import app.core.runtime.AppPreferences
import app.core.runtime.AppRuntime
import app.core.runtime.DiskFlagStore
import app.core.runtime.ReportFacade
import app.device.identity.DeviceInfoSource
import app.device.info2.BuildDateReader
import app.device.info2.DeviceInfo
import app.device.info2.ShellPropertyReader
import app.renrimex.RemoteConfig
import app.livedata.state.LiveDataGate
import app.log2.Logger
import app.network.model.ApiResponse
import app.optout.OptOutManager
import app.preferences.PreferenceStoreImpl
import app.sdk.core.ext.session.SessionHolder
import app.session.monitor.SessionManager
import app.timesync.clock.ServerClock
import app.text.codec.StringCodec.decode
import com.q.bdo.StringDecoder
import app.network.retrofit.RetrofitClients as HttpRequester

class WallpaperMonitor private constructor() {

    /**
     * Starts false. It becomes true when the session is not ready at registration, or after a
     * successful response while the remote flag is off, and becomes false after a successful
     * response while the flag is on.
     */
    private val enabledState = MutableLiveData<Boolean>(false)

    private val excludedPackages = listOf<String>()

    // True when the package is listed locally and not listed in the remote config.
    private fun isExcluded(packageName: String): Boolean {
        val internal = excludedPackages.contains(packageName)
        if (!internal) return false
        // A missing remote list yields null, and == true turns that into "not listed".
        val remote = RemoteConfig.instance.getList(StringDecoder.decode(byteArrayOf(), 167))?.contains(packageName) == true
        return !remote
    }

    private fun handleEvent(response: ApiResponse<*>?) {
        // Null or unsuccessful responses leave enabledState unchanged.
        if (response?.isSuccess() == true) {
            // The default is false, so a missing key counts as not opted out and enables the flag.
            val optedOut = RemoteConfig.instance.getBoolean(decode(byteArrayOf(), 108), false)
            if (optedOut) {
                ReportFacade.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 87))
                enabledState.value = false
            } else {
                enabledState.value = true
            }
        }
    }

    private fun registerObserver() {
        // When the session isn't ready, no observer is attached here, so later session emissions
        // never reach handleEvent.
        if (SessionHolder.instance.isSessionReady()) {
            val sessionLiveData = SessionManager.getInstance().getSessionData()
            // observeForever is never removed, so every later emission re-runs handleEvent for the
            // life of the process.
            sessionLiveData.observeForever { response ->
                handleEvent(response)
            }
        } else {
            enabledState.value = true
        }
    }

    private fun onUsageEvent(response: ApiResponse<*>?) {
        // Logging is enabled only when this value is 0, which is also the default for a missing
        // key. For example, 0 enables logging and 2 disables it.
        val sessionValue = RemoteConfig.instance.getInt(decode(byteArrayOf(), 71), 0)
        val tracker = AppSession.instance
        tracker.setLoggingEnabled(sessionValue == 0)
    }

    fun setupAnalytics() {
        val contextHolder = AppContextHolder
        HttpRequester.init(contextHolder.application)

        val paramsBuilder = ParamsBuilder.getInstance()

        // Each value is read and stringified once, when setupAnalytics runs, and is not refreshed
        // afterwards.
        val params = mapOf(
            decode(byteArrayOf(), 1) to AppRuntime.instance.getPackageVersion(),
            StringDecoder.decode(byteArrayOf(), 45) to Build.TYPE,
            StringDecoder.decode(byteArrayOf(), 93) to DeviceInfo.instance.getSdkVersion().toString(),
            StringDecoder.decode(byteArrayOf(), 204) to DeviceInfo.instance.getFormattedDate().toString(),
            StringDecoder.decode(byteArrayOf(), 53) to DeviceInfo.instance.getAbi().toString(),
            StringDecoder.decode(byteArrayOf(), 175) to BuildDateReader.getBuildDate().toString(),
            decode(byteArrayOf(), 22) to ConfigKeys.fallbackKeys.toString(),
            decode(byteArrayOf(), 130) to DeviceInfo.instance.getFirstInstallTime(AppContextHolder.application).toString(),
            decode(byteArrayOf(), 58) to ShellPropertyReader.instance.getHardwareSerial().toString()
        )

        paramsBuilder.addParams(params)

        paramsBuilder.bindTracker(object : ParamProvider {
            // Unlike the static map, these values are computed again on every call.
            override fun getParams(): Map<String, String> {
                val contextHolder = AppContextHolder
                return mapOf(
                    decode(byteArrayOf(), 244) to (AppPreferences.lastUpdateTime > 0).toString(),
                    decode(byteArrayOf(), 104) to (ServerClock.getInstance().getFetchedEntry()?.getWallClockTime() ?: 0L).toString(),
                    StringDecoder.decode(byteArrayOf(), 51) to run {
                        val manager = WallpaperManager.getInstance(contextHolder.application)
                        // wallpaperInfo is null for a static wallpaper, so the comparison is false
                        // and the second value is chosen.
                        val isLiveWallpaper = manager.wallpaperInfo?.packageName == contextHolder.application.packageName
                        if (isLiveWallpaper) decode(byteArrayOf(), 191) else decode(byteArrayOf(), 248)
                    },
                    StringDecoder.decode(byteArrayOf(), 100) to PreferenceStoreImpl.shared().getLong(StringDecoder.decode(byteArrayOf(), 146), 0L).toString()
                )
            }

            override fun isValid(packageName: String): Boolean {
                return isExcluded(packageName)
            }
        })

        val tracker = AppSession.instance
        // Whether the tracker is enabled follows the on-disk marker at the time of this call.
        tracker.setEnabled(DiskFlagStore.isMarkerActive)

        AppSession.instance.applyConfig(DeviceInfoSource())
    }

    fun init(context: Context) {
        LiveDataGate.instance.addSource(enabledState)
        AppSession.instance.startSession()
        OptOutManager.getInstance().observeUpdates()
        Logger.logVerboseDeprecated(decode(byteArrayOf(), 150), decode(byteArrayOf(), 172))
    }

    fun start() {
        // Readiness is set before the tracker is initialized and before the observers are
        // attached.
        AppSession.instance.readyState.value = true
        AnalyticsHub.instance.init(AppContextHolder.application)
        registerObserver()
        // This is a second permanent observer on the same LiveData, so each emission reaches both
        // onUsageEvent and, if it was registered, handleEvent.
        SessionManager.getInstance().getSessionData().observeForever { response ->
            onUsageEvent(response)
        }
    }

    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(byteArrayOf(), 124)

        /**
         * Kotlin's default lazy is synchronized, so the instance is created once on first access.
         */
        private val instanceLazy = lazy { WallpaperMonitor() }

        @JvmStatic
        fun getInstance(): WallpaperMonitor {
            return instanceLazy.value
        }
    }
}
