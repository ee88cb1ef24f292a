package app.flow.ext

import app.core.runtime.AppRuntime

/** Whether the app's HTTP clients go through the system proxy (ApiClientFactory): only in a debug build. */
class AppSession private constructor() {
    val isEnabled: Boolean get() = AppRuntime.isDebugMode()

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = instance
    }
}
