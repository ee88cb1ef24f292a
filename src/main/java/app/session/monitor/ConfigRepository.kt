package app.session.monitor

import app.page.state.PageInfo
import app.platform.shared.config.data.page.settings.PageSettings

/** The statistics config last received; defaults until the server sends one. */
class ConfigRepository private constructor() {
    @Volatile
    private var config = PageInfo()

    @Volatile
    private var settings = PageSettings()

    fun getCurrentConfig(): PageInfo = config

    fun getCurrentSettings(): PageSettings = settings

    companion object {
        private val holder = lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = holder.value
    }
}
