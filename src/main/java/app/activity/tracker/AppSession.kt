package app.activity.tracker

import androidx.lifecycle.MutableLiveData
import app.download.model.DeviceInfo

/**
 * The analytics session as its callers use it (InfoCollector; WallpaperMonitor hands in the facts):
 * the device facts of [applyConfig] and whether collection is on ([isLoading], which [setEnabled] sets).
 */
class AppSession private constructor() {

    lateinit var config: DeviceInfo
        private set

    var isLoading: Boolean = false
        private set

    fun applyConfig(config: DeviceInfo) {
        this.config = config
    }

    fun setEnabled(enabled: Boolean) {
        isLoading = enabled
    }

    /** Whether the session logs its events (WallpaperMonitor sets it from the remote config). */
    var loggingEnabled: Boolean = false
        private set

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    /** When the current session started (0 before [startSession]). */
    var sessionStart: Long = 0L
        private set

    fun startSession() {
        sessionStart = System.currentTimeMillis()
    }

    /** Set once the device report has started (WallpaperMonitor.start). */
    val readyState = MutableLiveData(false)

    companion object {
        @JvmStatic
        val instance: AppSession by lazy { AppSession() }

        /** The form that the Kotlin callers use; Java's getInstance() is the property's. */
        @JvmName("instanceOf")
        fun getInstance(): AppSession = instance
    }
}
