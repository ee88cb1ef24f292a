/*
 * Supplies device and session values to the app config by extending BaseAppConfig. Most getters
 * ask HttpTracker, passing the application from AppContextHolder. init runs once and starts a
 * collector on the remote config flow. Each non-null result from that flow updates two things: the
 * login LiveData, and the text that getChannel returns. Until init has run and a result has
 * arrived, getChannel returns an empty string and observeLoginState holds false.
 */
package app.device.identity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics2.UserSession
import app.base.framework.AppContextHolder
import app.config.provider.stub.BaseAppConfig
import app.core.runtime.ReportFacade
import app.device.info2.DeviceInfo
import app.flow.ext.collectLatestIn
import app.sdk.tracker.HttpTracker
import app.strings.ByteStringDecoder
import app.tracking.result.ResultInfo
import app.wallpaper.WallpaperMonitor
import com.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DeviceInfoImpl : BaseAppConfig() {
    private var context: Context? = null
    private val initialized = AtomicBoolean(false)
    /**
     * Holds the message of the latest session result, with null stored as empty; getChannel reads
     * it.
     */
    private var deviceId: String = ""
    private var oaid: String = ""
    /**
     * Starts at false, so observers see false until the first result is posted.
     */
    private val status = MutableLiveData<Boolean>(false)
    override fun getUserAgent(): String {
        return DeviceInfo.getFormattedDate()
    }

    override fun getDeviceId(): String {
        return HttpTracker.getDeviceId(AppContextHolder.getApplication())
    }

    override fun getOaid(): String {
        return HttpTracker.getOaid(AppContextHolder.getApplication())
    }

    /**
     * Gives a fixed -1 rather than a measured density.
     */
    override fun getScreenDensity(): Int {
        return -1
    }

    fun getScreenSize(): String {
        return HttpTracker.getDeviceId(AppContextHolder.getApplication())
    }

    override fun getChannel(): String {
        return deviceId
    }

    fun getLanguage(): String {
        return HttpTracker.getDeviceId(AppContextHolder.getApplication())
    }

    override fun getBrand(): String {
        return HttpTracker.getBrand(AppContextHolder.getApplication())
    }

    override fun getRegion(): String {
        return HttpTracker.getDeviceId(AppContextHolder.getApplication())
    }

    /**
     * Returns the field kept in this object, while getOaid asks HttpTracker each time.
     */
    fun getStoredOaid(): String {
        return oaid
    }

    override fun init(appContext: Context) {
        // compareAndSet lets only the first call go on, even when threads race, so the monitor is
        // started once and only one collector is added.
        if (!initialized.compareAndSet(false, true)) return
        this.context = appContext
        WallpaperMonitor.getInstance().start()
        observeSession()
    }
    private fun observeSession() {
        UserSession.getRemoteConfig().collectLatestIn { result: ResultInfo? ->
            if (result != null) {
                // postValue is used because it may be called off the main thread; LiveData
                // delivers the value on the main thread.
                observeLoginState().postValue(result.isSuccess())
                val message = result.getMessage()
                deviceId = message ?: ""
                ReportFacade.report(StringDecoder.decode(byteArrayOf(), 232), hashMapOf(
                    ByteStringDecoder.decode(byteArrayOf(), 47) to result.getResultCode().toString(),
                    StringDecoder.decode(byteArrayOf(), 64) to result.getMessage().toString()
                ))
            }
            false
        }
    }
    /**
     * Returns the same instance on every call, so observers see what observeSession posts.
     */
    override fun observeLoginState(): MutableLiveData<Boolean> {
        return status
    }
    companion object {
        @JvmField
        val TAG: String? = null

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), 20)
    }
}
