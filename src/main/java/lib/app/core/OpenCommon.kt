package lib.app.core

import app.core.runtime.AppRuntime

/**
 * The app's common settings as its SDK initializers read them (written from its callers,
 * UmengInitializer): the runtime's own config, log switch and app key.
 */
class OpenCommon private constructor() {

    class Config {
        fun umengAppKey(): String = AppRuntime.getAppKey()

        fun channel(): String = AppRuntime.getChannel()
    }

    private val config = Config()

    fun isLogEnabled(): Boolean = AppRuntime.isDebugMode()

    fun config(): Config = config

    companion object {
        private val instance by lazy { OpenCommon() }

        @JvmStatic
        fun get(): OpenCommon = instance
    }
}
