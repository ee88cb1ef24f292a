/*
 * Completes BaseAppConfig with empty device values and a screen density of -1. Its init sets a
 * Resource.EMPTY entry on the shared SettingsStore LiveData, and its login-state LiveData starts
 * at false.
 */
package app.config.provider.stub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ads.loader.SettingsStore
import app.media.download.model.Resource
import com.q.bdo.StringDecoder

class StubAppConfig : BaseAppConfig() {
    
    /**
     * Nothing in this class changes it, so observers of observeLoginState see false unless other
     * code sets it.
     */
    private val consentLiveData = MutableLiveData<Boolean>(false)
    
    override fun init(context: Context) {
        val manager = SettingsStore.instance
        manager.managerLiveData.setValue(Resource.create(Resource.EMPTY, 0, StringDecoder.decode(byteArrayOf(), 199), 1, null))
    }
    
    override fun observeLoginState(): MutableLiveData<Boolean> {
        return consentLiveData
    }
    
    override fun getUserAgent(): String = ""
    override fun getDeviceId(): String = ""
    override fun getOaid(): String = ""
    override fun getBrand(): String = ""
    override fun getImei(): String = ""
    override fun getSimSerial(): String = ""
    override fun getOsVersion(): String = ""
    override fun getCarrier(): String = ""
    override fun getScreenDensity(): Int = -1
}
