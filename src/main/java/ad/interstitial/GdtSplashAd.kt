/*
 * Wraps a full-screen splash ad from the GDT SDK as an AdSession. startWithCode defers loadAd
 * until SettingsRegistry is ready. loadAd fetches the ad without showing it and stores it in
 * splashAd, and doRequest later shows it in the host's parent view. The SDK reports back through
 * one listener, which logs each event and forwards clicks, dismissal, exposure, loading and
 * failures to the base session callbacks. isReady, getRetryCount, canRetry and handleError all
 * read splashAd, so they see null until loadAd has run and again after destroy.
 */
package ad.interstitial

import android.view.ViewGroup
import com.guard.strings.StringDecoder
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import ad.banner.view.AdSession
import app.runtime.AppHelper
import app.device.props.PropsStore as AdLogger
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.ui.host.ViewHost
import app.init.function.TypedBundle
import sdk.util.strings.builder.StringBuilderUtils
import sdk.util.text.cipher.StringCipher

class GdtSplashAd(private val request: RequestParams) : AdSession(request) {
    /**
     * Set by loadAd as soon as the fetch starts, not when it finishes, and cleared by destroy.
     */
    private var splashAd: SplashAD? = null

    override fun isReady(): Boolean {
        // Copied to a local so the null check smart-casts. An ad that is held but not yet valid in
        // the SDK still reports false.
        val splashAd = this.splashAd
        return splashAd != null && splashAd.isValid
    }

    override fun doRequest(holder: RequestBuilder, data: TypedBundle?, sup: ViewHost): Boolean {
        // Fails with 500300 when loadAd has not run or destroy has cleared the ad, and with 500303
        // when the host has no parent view to draw into. Only after both checks pass is the ad
        // shown and true returned.
        val ad = splashAd
        if (ad == null) {
            this.onError2(500300, StringDecoder.decode(byteArrayOf(), 245))
            return false
        }
        val container: ViewGroup? = sup.parent
        if (container == null) {
            this.onError2(500303, StringDecoder.decode(byteArrayOf(), 74))
            return false
        }
        ad.showFullScreenAd(container)
        return true
    }

    override fun destroy() {
        super.destroy()
        // Dropping the reference makes isReady false and means the bid methods below receive null.
        splashAd = null
    }

    override fun getRequest(): RequestParams {
        return request
    }

    /**
     * The code argument becomes the placement id passed to loadAd.
     */
    override fun startWithCode(code: String, data: TypedBundle?): Boolean {
        val tag = StringCipher.decode(byteArrayOf(), 159)
        val builder = StringBuilder()
        AdLogger.log(
            tag,
            StringBuilderUtils.buildWithDecoded(byteArrayOf(), 220, builder, code)
        )
        // Loading is deferred through runWhenReady, so returning true only means the load was
        // scheduled, not that an ad arrived.
        SettingsRegistry.instance.runWhenReady { loadAd(code, this) }
        return true
    }

    /**
     * One listener per session, handed to SplashAD in loadAd. onADPresent and onADTick only log,
     * while the other callbacks also notify the base session.
     */
    private val listener =
        object : SplashADListener {
            override fun onADClicked() {
                AdLogger.log(
                    StringDecoder.decode(byteArrayOf(), 71),
                    StringDecoder.decode(byteArrayOf(), 64)
                )
                onAdClick()
            }

            override fun onADDismissed() {
                AdLogger.log(
                    StringDecoder.decode(byteArrayOf(), 204),
                    StringDecoder.decode(byteArrayOf(), 153)
                )
                onAdClose()
            }

            override fun onADExposure() {
                AdLogger.log(
                    StringDecoder.decode(byteArrayOf(), 22),
                    StringDecoder.decode(byteArrayOf(), 120)
                )
                onExposure()
            }

            override fun onADLoaded(ecpm: Long) {
                AdLogger.log(
                    StringCipher.decode(byteArrayOf(), 71),
                    StringCipher.decode(byteArrayOf(), 228) + ecpm
                )
                onLoaded()
            }

            override fun onADPresent() {
                AdLogger.log(
                    StringCipher.decode(byteArrayOf(), 199),
                    StringDecoder.decode(byteArrayOf(), 41)
                )
            }

            override fun onADTick(ecpm: Long) {
                AdLogger.log(StringDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 169) + ecpm)
            }

            override fun onNoAD(error: AdError?) {
                // A null error is reported as code 0 with an empty message.
                val code = error?.errorCode ?: 0
                val msg = error?.errorMsg.orEmpty()
                val tag = StringCipher.decode(byteArrayOf(), 36)
                val builder = StringBuilder()
                StringBuilderUtils.appendDecodedInt(byteArrayOf(), 15, builder, code)
                AdLogger.log(tag, StringBuilderUtils.appendDecodedString(byteArrayOf(), 193, builder, msg))
                // Before the ad has been shown, the failure counts as a load failure through
                // onFailed. Once isShown is true, it goes to onError2 instead.
                if (!isShown) {
                    onFailed(code, msg)
                } else {
                    onError2(code, msg)
                }
            }
        }

    companion object {
        @JvmField
        val adPlacementId: String = StringCipher.decode(byteArrayOf(), 243)

        // Fetches a full-screen splash ad and keeps it on the host for showing later
        @JvmStatic
        private fun loadAd(placementId: String, host: GdtSplashAd) {
            val splashAd = SplashAD(AppHelper.context, placementId, host.listener, 0)
            // Only fetches. Display happens later, in doRequest, through showFullScreenAd.
            splashAd.fetchFullScreenAdOnly()
            host.splashAd = splashAd
        }
    }

    /**
     * Returns the held ad's ecpm, or -1 when no ad is held.
     */
    override fun getRetryCount(): Int = splashAd?.ecpm ?: -1

    /**
     * Passes the current ad, which may be null, to NativeAdHelper's bid reporting and returns its
     * result. handleError below does the same with the loss details.
     */
    override fun canRetry(i: Int): Boolean = NativeAdHelper.reportBidWin(splashAd, i)

    override fun handleError(code: Int, ecpm: Int, msg: String): Boolean {
        return NativeAdHelper.reportBidLoss(splashAd, code, ecpm, msg)
    }

}
