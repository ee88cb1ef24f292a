package app.init.core.boot.config.holder

import app.config.provider.stub.BaseAppConfig

/** Holds the device info that the start (ModuleInitializer) hands in. */
class AppInit private constructor() {
    private var deviceInfo: BaseAppConfig? = null

    fun setDeviceInfo(info: BaseAppConfig) {
        deviceInfo = info
    }

    companion object {
        private val holder by lazy { AppInit() }

        @JvmStatic
        fun getInstance(): AppInit = holder
    }
}
