/*
 * Keeps one process-wide holder, reached through getShared. Its getInstance returns the AppInfo
 * given to setInstance or, until one is given, a StubAppConfig built lazily on first need.
 */
package app.config.provider

import app.config.provider.stub.StubAppConfig
import app.provider.AppInfo
import com.q.bdo.StringDecoder

/**
 * Simple singleton holder for AppInfo
 */
class AppConfigHolder {
    
    /**
     * Stays null until setInstance is called; while it is null, callers get the lazily built
     * default, and later calls to setInstance replace the earlier value.
     */
    private var instance: AppInfo? = null
    
    private val defaultConfigLazy = lazy {
        StubAppConfig()
    }
    
    fun getInstance(): AppInfo {
        return instance ?: getDefaultInstance()
    }
    
    private fun getDefaultInstance(): AppInfo {
        return defaultConfigLazy.value
    }
    
    fun setInstance(appInfo: AppInfo) {
        instance = appInfo
    }
    
    companion object {
        
        private val instanceLazy = lazy {
            AppConfigHolder()
        }
        
        @JvmField
        val encodedLabel = StringDecoder.decode(byteArrayOf(), 238)
        
        @JvmStatic
        fun getShared(): AppConfigHolder = getInstance()
        
        private fun getInstance(): AppConfigHolder {
            return instanceLazy.value
        }
    }
}
