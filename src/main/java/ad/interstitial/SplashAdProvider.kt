/*
 * Creates ad sessions for the GDT SDK and starts the SDK. createSession picks a session class by
 * matching the request's appKey against fixed names. handleEvent initializes and starts the SDK,
 * then records the outcome in ThrottleManager and sets SettingsRegistry's ready flag, which
 * GdtSplashAd waits on through runWhenReady before loading.
 */
package ad.interstitial

import com.guard.strings.StringDecoder
import com.qq.e.comm.managers.GDTAdSdk
import ad.banner.view.BaseSource
import app.runtime.AppHelper
import sdk.ad.base.listener.AdInstance
import app.device.props.PropsStore as AdLogger
import app.binding.generated.mapper.CodedException
import app.http.params.RequestParams
import app.http.params.StringTriple
import app.throttle.ThrottleManager
import sdk.util.text.cipher.StringCipher

class SplashAdProvider : BaseSource() {

    companion object {
        @JvmField
        val providerName: String = StringDecoder.decode(byteArrayOf(), 120)
    }

    override fun createSession(session: RequestParams): AdInstance {
        AdLogger.log(StringDecoder.decode(byteArrayOf(), 55), StringCipher.decode(byteArrayOf(), 174) + session.appKey)
        val requestInfo = session.appKey
        // The appKey is compared with each name in order, and the first equal one decides the
        // session type. A key that matches none throws CodedException with code -1.
        return when (requestInfo) {
            StringDecoder.decode(byteArrayOf(), 55) -> InterstitialAdapter2(session)
            StringCipher.decode(byteArrayOf(), 247) -> GdtSplashAd(session)
            StringDecoder.decode(byteArrayOf(), 235) -> NativeAdProvider(session)
            StringDecoder.decode(byteArrayOf(), 188) -> RewardVideoAdapter(session)
            StringCipher.decode(byteArrayOf(), 208) -> app.ad.core.interstitial.Resource(session)
            StringDecoder.decode(byteArrayOf(), 159) -> InterstitialAdapter(session)
            else -> throw CodedException(-1, StringCipher.decode(byteArrayOf(), 132))
        }
    }

    override fun handleEvent(excludeList: StringTriple) {
        // When SettingsRegistry is not enabled, nothing is initialized, logged or recorded.
        if (!SettingsRegistry.instance.isEnabled()) return

        AdLogger.log(StringDecoder.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 113))
        // Marks the start under this provider's name. Each outcome callback below records its
        // result under the same name.
        ThrottleManager.instance.markStart(getName())

        // Initialize the GDT SDK, then start it
        GDTAdSdk.initWithoutStart(AppHelper.context, excludeList.second)
        // Initialization uses the second element of excludeList, and start reports its outcome
        // through this listener.
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartFailed(exception: Exception) {
                // Disable on failure
                SettingsRegistry.instance.setReady(false)
                ThrottleManager.instance.record(getName(), false)
                AdLogger.log(StringDecoder.decode(byteArrayOf(), 173), StringCipher.decode(byteArrayOf(), 71))
            }

            override fun onStartSuccess() {
                // Enable on success
                SettingsRegistry.instance.setReady(true)
                ThrottleManager.instance.record(getName(), true)
                AdLogger.log(StringDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 162))
            }
        })
        // This log runs as soon as start returns. Whether starting succeeded is only known inside
        // the listener callbacks.
        val n = StringCipher.decode(byteArrayOf(), 46)
        AdLogger.log(n, StringDecoder.decode(byteArrayOf(), 158))
    }

    /**
     * Used as the key for ThrottleManager's markStart and record calls.
     */
    override fun getName(): String = StringDecoder.decode(byteArrayOf(), 42)

}
