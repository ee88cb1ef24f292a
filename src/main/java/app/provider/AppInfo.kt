package app.provider

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * What the app tells its runtime (AppRuntime) about itself and the device: ids and keys, channel,
 * version, server, device facts, and the user's consent (observeLoginState).
 */
interface AppInfo {
    fun getAppKey(): String
    fun getAppSignature(): String
    fun getAppId(): String
    fun getAppName(): String
    fun getPackageName(): String
    fun getAppVersion(): String
    fun getVersionCode(): Int
    fun getChannel(): String
    fun getSubChannel(): String = ""
    fun getServerUrl(): String = ""
    fun getSdkToken(): String = ""
    fun getSdkVersion(): String = ""
    fun getUserAgent(): String
    fun getDeviceId(): String
    fun getOaid(): String
    fun getBrand(): String
    fun getModel(): String
    fun getManufacturer(): String
    fun getMetaDataValue(): String
    fun getMetaData(key: String): String
    fun getImei(): String
    fun getSimSerial(): String
    fun getOsVersion(): String
    fun getCarrier(): String
    fun getScreenDensity(): Int
    fun setOrientation(orientation: Int)
    fun getRegion(): String
    fun init(context: Context)

    /** True once the user has accepted the privacy agreement. */
    fun observeLoginState(): MutableLiveData<Boolean>
    fun attachActivity(activity: Activity)
    fun detachActivity(activity: Activity)
    fun onActivityCreated(activity: Activity)
    fun onResume(activity: Activity) {}
    fun onPause(activity: Activity) {}
    fun setUserId(userId: String)
    fun getSessionId(): String
    fun clearCache()
    fun reportError()
    fun getUpdateUrl(): String
    fun getNetworkType(): String
}
