package app.attribution.sync

import app.analytics2.UserSession
import app.core.runtime.AppRuntime

/**
 * The attribution session: postbacks go to the app's server (the server setting, [value]) for the
 * attributed user ([currentUrl], empty while there is none or once [stop] has run).
 */
class SessionManager private constructor() {
    @Volatile
    private var stopped = false

    val value: String
        get() = AppRuntime.buildBaseUrl(AppRuntime.currentServer())

    val currentUrl: String
        get() = if (stopped) "" else UserSession.userId

    fun stop() {
        stopped = true
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: SessionManager by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
