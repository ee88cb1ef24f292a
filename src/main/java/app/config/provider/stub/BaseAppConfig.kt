/*
 * Gives AppInfo a base in which most getters read values from ConfigKeys or the application
 * context, several return fixed empty strings or zero, and the activity and lifecycle hooks do
 * nothing. Subclasses must still supply the user agent, device identifiers, brand, screen density,
 * init and the login-state LiveData.
 */
package app.config.provider.stub

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.framework.AppContextHolder
import app.config.ConfigKeys
import app.provider.AppInfo
import app.util.StringCipher
import com.q.bdo.StringDecoder

/**
 * Base implementation of AppInfo
 */
abstract class BaseAppConfig : AppInfo {
    
    override fun getAppKey(): String = ""
    override fun getAppSignature(): String = ConfigKeys.appSignature
    override fun getAppId(): String = ConfigKeys.appId
    override fun getAppName(): String = ConfigKeys.appName
    /**
     * Reads the package name from the application held by AppContextHolder, so that holder must
     * already carry an application when this is called.
     */
    override fun getPackageName(): String = AppContextHolder.getApplication().packageName
    override fun getAppVersion(): String = ConfigKeys.appVersion
    override fun getVersionCode(): Int = 0
    override fun getChannel(): String = ConfigKeys.channel
    
    abstract override fun getUserAgent(): String
    abstract override fun getDeviceId(): String
    abstract override fun getOaid(): String
    abstract override fun getBrand(): String
    override fun getModel(): String = ConfigKeys.model
    override fun getManufacturer(): String = ConfigKeys.manufacturer
    override fun getMetaDataValue(): String = ConfigKeys.metaDataValue
    /**
     * The key is ignored, so the result comes only from getMetaDataValue. A StringCipher-decoded
     * string is put in front of that value unless the value already begins with the
     * StringDecoder-decoded one.
     */
    override fun getMetaData(key: String): String {
        val value = getMetaDataValue()
        // The value is returned as is when it already carries the prefix
        return if (value.startsWith(StringDecoder.decode(byteArrayOf(), 201))) value else StringCipher.decode(byteArrayOf(), 174) + value
    }
    override fun getImei(): String = ""
    override fun getSimSerial(): String = ""
    override fun getOsVersion(): String = ""
    override fun getCarrier(): String = ""
    abstract override fun getScreenDensity(): Int
    
    override fun setOrientation(orientation: Int) {}
    
    override fun getRegion(): String = ConfigKeys.region
    
    abstract override fun init(context: Context)
    abstract override fun observeLoginState(): MutableLiveData<Boolean>
    override fun attachActivity(activity: Activity) {}
    override fun setUserId(userId: String) {}
    override fun getSessionId(): String = ConfigKeys.sessionId
    override fun clearCache() {}
    override fun reportError() {}
    
    /**
     * A null updateUrl or networkType in ConfigKeys becomes an empty string here, so callers of
     * these two getters never receive null.
     */
    override fun getUpdateUrl(): String = ConfigKeys.updateUrl ?: ""
    override fun getNetworkType(): String = ConfigKeys.networkType ?: ""

    override fun onActivityCreated(activity: Activity) {}
    override fun detachActivity(activity: Activity) {}
}
