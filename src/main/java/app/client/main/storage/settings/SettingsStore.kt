package app.client.main.storage.settings

import com.tencent.mmkv.MMKV

/** The privacy switches of the settings page (crash reports, usage statistics), kept in MMKV; both on until turned off. */
class SettingsStore private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()

    fun isCrashReportingEnabled(): Boolean = store.decodeBool(KEY_CRASH_REPORTING, true)

    fun setCrashReportingEnabled(enabled: Boolean) {
        store.encode(KEY_CRASH_REPORTING, enabled)
    }

    fun isTrackingEnabled(): Boolean = store.decodeBool(KEY_TRACKING, true)

    fun setTrackingEnabled(enabled: Boolean) {
        store.encode(KEY_TRACKING, enabled)
    }

    companion object {
        private const val KEY_CRASH_REPORTING = "settings_crash_reporting"
        private const val KEY_TRACKING = "settings_tracking"
        private val holder by lazy { SettingsStore() }

        @JvmStatic
        fun getInstance(): SettingsStore = holder
    }
}
