package ad.interstitial

import com.guard.strings.StringDecoder
import com.qq.e.comm.managers.GDTAdSdk
import ad.banner.view.BaseSource
import app.runtime.AppHelper
import sdk.ad.base.listener.AdStateCallback
import sdk.ads.mediation.core.logging.AdLogger
import app.http.params.CodedException
import app.http.params.RequestParams
import app.http.params.StringTriple
import app.throttle.ThrottleManager
import sdk.util.text.cipher.StringCipher

class SplashAdProvider : BaseSource() {

    companion object {
        @JvmField
        val providerName: String = StringDecoder.decode(byteArrayOf(), 120)
    }

    override fun createSession(session: RequestParams): AdStateCallback {
        AdLogger.log(StringDecoder.decode(byteArrayOf(), 55), StringCipher.decode(byteArrayOf(), 174) + session.getAppKey())
        val requestInfo = session.getAppKey()
        return when (requestInfo) {
            StringDecoder.decode(byteArrayOf(), 55) -> InterstitialAdapter2(session)
            StringCipher.decode(byteArrayOf(), 247) -> GdtSplashAd(session)
            StringDecoder.decode(byteArrayOf(), 235) -> NativeAdProvider(session)
            StringDecoder.decode(byteArrayOf(), 188) -> RewardVideoAdapter(session)
            StringCipher.decode(byteArrayOf(), 208) -> GdtNativeExpressAd(session)
            StringDecoder.decode(byteArrayOf(), 159) -> InterstitialAdapter(session)
            else -> throw CodedException(-1, StringCipher.decode(byteArrayOf(), 132))
        }
    }

    override fun handleEvent(excludeList: StringTriple) {
        val config = SettingsRegistry.instance.getConfig()
        if (!config.isEnabled()) return

        AdLogger.log(StringDecoder.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 113))
        ThrottleManager.getInstanceLazy().markStart(getName())

        // Initialize the GDT SDK, then start it
        GDTAdSdk.initWithoutStart(AppHelper.getContext(), excludeList.second)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartFailed(exception: Exception) {
                // Disable on failure
                SettingsRegistry.instance.setEnabled(false)
                ThrottleManager.getInstanceLazy().setStatus(getName(), false)
                AdLogger.log(StringDecoder.decode(byteArrayOf(), 173), StringCipher.decode(byteArrayOf(), 71))
            }

            override fun onStartSuccess() {
                // Enable on success
                SettingsRegistry.instance.setEnabled(true)
                ThrottleManager.getInstanceLazy().setStatus(getName(), true)
                AdLogger.log(StringDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 162))
            }
        })
        val n = StringCipher.decode(byteArrayOf(), 46)
        AdLogger.log(n, StringDecoder.decode(byteArrayOf(), 158))
    }

    override fun getName(): String = StringDecoder.decode(byteArrayOf(), 42)

}
