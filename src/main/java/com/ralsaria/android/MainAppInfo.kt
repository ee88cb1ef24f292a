package com.ralsaria.android

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import app.config.provider.stub.BaseAppConfig
import app.storage.settings.SettingsStore
import app.util.text.codec.core.TextCipher

/**
 * The app's facts for AppRuntime, read from the device. The user's consent (observeLoginState) is
 * the time the privacy agreement was accepted (SettingsStore), set again when it is accepted.
 */
class MainAppInfo(private val context: Context) : BaseAppConfig() {

    private val consent by lazy { MutableLiveData(SettingsStore.instance.getLongPrefC() > 0L) }

    override fun init(context: Context) {}

    override fun observeLoginState(): MutableLiveData<Boolean> = consent

    /**
     * The app's server: the system property `ralsaria.server` when set (tests point it at their
     * MockWebServer), else the setting `server_url` (this machine).
     */
    override fun getServerUrl(): String =
        System.getProperty("ralsaria.server") ?: context.getString(R.string.server_url)

    /**
     * The meta-data entry that holds the app's API address (AppRuntime.getConfigValue, the base of the
     * weather and geo services in ApiUrls and CityUrls) is the server setting; other entries as given.
     */
    override fun getMetaData(key: String): String =
        if (key == TextCipher.decode(byteArrayOf(), 71)) getServerUrl() else super.getMetaData(key)

    override fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** No OAID provider is part of the app. */
    override fun getOaid(): String = ""

    override fun getBrand(): String = Build.BRAND ?: ""

    /** The app holds no phone-state permission for the IMEI or SIM serial. */
    override fun getImei(): String = ""

    override fun getSimSerial(): String = ""

    override fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    override fun getCarrier(): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    override fun getScreenDensity(): Int = context.resources.displayMetrics.densityDpi
}
