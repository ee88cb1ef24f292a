package app.dispatch

import android.os.HandlerThread
import app.http.params.AppInfo
import api.retrofit.RetrofitFactory
import app.ads.core.interrupt.Resource as SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The background work of the ad code: a coroutine scope and a handler thread for timers. */
object BackgroundManager {
    /** Scope for work that outlives the screens (config loads, refreshes). */
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val handlerThread by lazy { HandlerThread(BackgroundManager::class.java.simpleName).apply { start() } }

    /** The ad code reaches this object as `BackgroundManager.instance` too. */
    @JvmStatic
    val instance: BackgroundManager get() = this

    /** Where the ad code takes its Gson (`gsonConfigurer.gson`): the network module's. */
    val gsonConfigurer: RetrofitFactory get() = RetrofitFactory

    /** The ad SDK's app credentials: the config that the SDK settings were given. */
    fun credentials(): AppInfo = SettingsViewModel.getInstance().config

    /** The thread that runs the pollers (PollingTimer). */
    @JvmStatic
    fun getThread(): HandlerThread = handlerThread
}
