/*
 * Implements DeviceInfo by passing each request on to the app's runtime, config and settings
 * holders. Nearly every getter is read fresh on each call. getUserId is the exception: its value
 * is stored in an ExpiringHolder built with a 30 000 ms lifetime.
 */
package app.device.identity

import app.binding.util.ExpiringHolder
import app.core.crypto.AdContainerHolder
import app.core.ids.IdFactory
import app.core.runtime.AppRuntime
import app.download.model.DeviceInfo
import app.launcher.proxy.LaunchDelegate
import app.binding.util.PackageInfoHelper
import app.base.framework.AppContextHolder
import app.di.core.SettingsStore
import com.text.codec.StringDecoder

class DeviceInfoSource : DeviceInfo {

    companion object {
        /**
         * 30_000 ms is 30 seconds.
         */
        private const val USER_ID_CACHE_MS = 30_000L
    }

    private val userIdCache = ExpiringHolder<String>(USER_ID_CACHE_MS)

    override fun getAppId(): String = AppRuntime.getAppId()

    override fun getChannel(): String = AppRuntime.getConfig().getChannel()

    override fun getAppKey(): String = AppRuntime.getAppKey()

    override fun getDeviceId(): String = AppRuntime.getDeviceId()

    override fun getModel(): String? = AppRuntime.getConfig().getModel()

    override fun getOaid(): String? = AppRuntime.getOaid()

    /**
     * Reads the version code of the app's own package and returns it as a decimal string.
     */
    override fun getVersion(): String = PackageInfoHelper.getVersionCodeByPackage(AppContextHolder.getApplication(), AppContextHolder.getApplication().packageName).toString()

    override fun getAppVersion(): String = AppRuntime.getConfig().getAppVersion()

    override fun getOsVersion(): String = AppRuntime.getConfig().getOsVersion()

    override fun getManufacturer(): String? = AppRuntime.getConfig().getManufacturer()

    override fun getBrand(): String {
        return AppRuntime.getConfig().getBrand()
    }

    override fun getNetworkType(): String? = AppRuntime.getConfig().getNetworkType()

    override fun getScreenSize(): String = AdContainerHolder.getInstance().getScreenSize()

    /**
     * Builds a new IdFactory on each call, so the value is not cached here.
     */
    override fun getGeneratedId(): String = IdFactory().create()

    override fun getAppName(): String = AppRuntime.getAppName()

    override fun getCountry(): String {
        return SettingsStore.country
    }

    override fun getUserId(): String {
        // Takes the held value, which may be null or empty.
        var cached = userIdCache.getValue()
        if (cached.isNullOrEmpty()) {
            // Picks one of two fixed values, chosen by whether LaunchDelegate is enabled at the
            // moment of the call.
            cached = if (LaunchDelegate.isEnabled())
                StringDecoder.decode(byteArrayOf(), 85) else StringDecoder.decode(byteArrayOf(), 229)
            // Stores the chosen value so later calls can reuse it instead of checking
            // LaunchDelegate again.
            userIdCache.put(cached)
        }
        return cached
    }
}
