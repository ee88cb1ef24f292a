package lib.app.core

import androidx.lifecycle.LiveData
import app.core.runtime.AppRuntime

/**
 * The app's common settings as its SDK initializers read them (written from its callers,
 * UmengInitializer, SdkInitializer): the runtime's own config, log switch and app key.
 */
class OpenCommon private constructor() {

    class Config {
        fun umengAppKey(): String = AppRuntime.getAppKey()

        fun channel(): String = AppRuntime.getChannel()

        fun serverHost(): String = AppRuntime.currentServer()

        fun appId(): String = AppRuntime.getAppId()

        fun versionName(): String? = AppRuntime.getAppVersion()

        fun getOaid(): String = AppRuntime.getOaid()
    }

    private val config = Config()

    fun isLogEnabled(): Boolean = AppRuntime.isDebugMode()

    fun config(): Config = config

    /** Whether the user accepted the privacy policy (the agreement's answer). */
    fun privacyState(): LiveData<Boolean> = AppRuntime.getPolicyLiveData()

    companion object {
        private val instance by lazy { OpenCommon() }

        @JvmStatic
        fun get(): OpenCommon = instance
    }
}
