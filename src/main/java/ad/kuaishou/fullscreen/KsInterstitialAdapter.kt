/*
 * Wraps an interstitial ad from the KsAdSDK in the InterstitialAdBase lifecycle. startWithCode
 * defers loadAd until AppScopeProvider is ready. The load listener then keeps the first returned
 * ad and its ecpm, and reports onLoaded or onFailed. doRequest later shows that stored ad on an
 * activity and attaches interactionListener, so click, show, close and play-error events flow back
 * to the base class. The ad field is the shared state: isReady and doRequest act on it,
 * handleError and canRetry forward to it, and onRelease clears it.
 */
package ad.kuaishou.fullscreen

import ad.banner.view.InterstitialAdBase
import app.init.function.TypedBundle
import app.ads.core.init.ks.AppScopeProvider
import app.ui.host.ViewHost
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.config.error.ActivityTracker
import app.util.strings.helper.StringBuilderUtils
import app.util.text.codec.impl.StringCipher
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.q.bdo.StringDecoder

class KsInterstitialAdapter(request: RequestParams) : InterstitialAdBase(request) {
    private var ad: KsInterstitialAd? = null
    /**
     * Captured from the loaded ad; getRetryCount returns it, or -1 before any load succeeds.
     */
    private var ecpm: Int? = null

    private val loadListener = object : KsLoadManager.InterstitialAdListener {
        override fun onRequestResult(adNumber: Int) {
            PropsStore.instance.log(
                StringDecoder.decode(byteArrayOf(), 109),
                StringBuilderUtils.buildWithInt(byteArrayOf(), 178, StringBuilder(), adNumber)
            )
        }

        override fun onInterstitialAdLoad(list: MutableList<KsInterstitialAd>?) {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 238))
            // A null or empty result is reported as failure code 500300 rather than as a load.
            if (list.isNullOrEmpty()) {
                onFailed(500300, StringCipher.decode(byteArrayOf(), 154))
                return
            }
            // Only the first ad of the list is kept, and any others are dropped.
            ad = list[0]
            ecpm = ad?.ecpm
            onLoaded(this@KsInterstitialAdapter)
        }

        override fun onError(code: Int, msg: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 216)
            val builder = StringBuilder()
            StringBuilderUtils.appendInt(byteArrayOf(), 213, builder, code)
            PropsStore.instance.log(tag, StringBuilderUtils.buildWithString(byteArrayOf(), 161, builder, msg))
            // Substitutes a fixed message when the SDK gives none, so onFailed never receives a
            // null or empty msg.
            if (msg.isNullOrEmpty()) {
                onFailed(code, StringDecoder.decode(byteArrayOf(), 127))
            } else {
                onFailed(code, msg)
            }
        }
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun doRequest(
        request: RequestBuilder,
        config: TypedBundle?,
        viewHost: ViewHost
    ): Boolean {
        PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 171))
        // Showing needs a completed load, so a call before onInterstitialAdLoad or after onRelease
        // fails with 500300.
        if (ad == null) {
            onError2(500300, StringCipher.decode(byteArrayOf(), 18))
            return false
        }
        // The tracker's current activity wins and the host's activity is only a fallback; with
        // neither, the show fails with 500304.
        val activity = ActivityTracker.getInstance().currentActivity ?: viewHost.activity
        if (activity == null) {
            onError2(500304, StringDecoder.decode(byteArrayOf(), 37))
            return false
        }
        val config = KsVideoPlayConfig.Builder().showLandscape(false).build()
        // The listener is attached before showing so that the show and click callbacks of this
        // display reach the base class.
        ad?.setAdInteractionListener(interactionListener)
        ad?.showInterstitialAd(activity, config)
        return true
    }

    override fun onRelease() {
        super.onRelease()
        // Clearing ad makes isReady false and makes later doRequest calls fail.
        ad = null
    }

    /**
     * Returns true at once, and the outcome arrives later through loadListener once
     * AppScopeProvider runs the deferred load.
     */
    override fun startWithCode(codeId: String, config: TypedBundle?): Boolean {
        AppScopeProvider.instance.runWhenReady {
            loadAd(codeId)
        }
        return true
    }

    /**
     * Only while the request is ready is the loaded ad told that its exposure failed, with reason
     * code 2 and the winning ecpm; otherwise false is returned.
     */
    override fun handleError(winEcpm: Int, adCode: Int, msg: String): Boolean {
        if (getRequest().isReady) {
            val reason = AdExposureFailedReason()
            reason.winEcpm = winEcpm
            ad?.reportAdExposureFailed(2, reason)
            return true
        }
        return false
    }

    override fun getRetryCount(): Int {
        return ecpm ?: -1
    }

    /**
     * While the request is ready, priceFloor is passed to the ad as its bid ecpm.
     */
    override fun canRetry(priceFloor: Int): Boolean {
        if (getRequest().isReady) {
            ad?.setBidEcpm(priceFloor)
            return true
        }
        return false
    }

    private fun loadAd(codeId: String) {
        PropsStore.instance.log(
            StringCipher.decode(byteArrayOf(), 234),
            StringBuilderUtils.buildWithString(byteArrayOf(), 127, StringBuilder(), codeId)
        )
        // codeId must parse as a Long, so a non-numeric id makes toLong throw and no load is
        // issued.
        val scene = KsScene.Builder(codeId.toLong()).build()
        // With no load manager the method returns quietly, so neither onLoaded nor onFailed is
        // called.
        val loader = KsAdSDK.getLoadManager() ?: return
        loader.loadInterstitialAd(scene, loadListener)
    }

    private val interactionListener = object : KsInterstitialAd.AdInteractionListener {
        override fun onAdClicked() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 77), StringCipher.decode(byteArrayOf(), 48))
            onAdClick()
        }

        override fun onAdShow() {
            PropsStore.instance.log(StringCipher.decode(byteArrayOf(), 177), StringCipher.decode(byteArrayOf(), 133))
            onShow()
        }

        override fun onAdClosed() {
            PropsStore.instance.log(StringCipher.decode(byteArrayOf(), 51), StringCipher.decode(byteArrayOf(), 95))
            onAdClose()
        }

        override fun onPageDismiss() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 13), StringCipher.decode(byteArrayOf(), 95))
            // Closing, page dismissal and skipping all end in onAdClose.
            onAdClose()
        }

        override fun onVideoPlayEnd() {
            PropsStore.instance.log(StringCipher.decode(byteArrayOf(), 215), StringCipher.decode(byteArrayOf(), 237))
        }

        override fun onVideoPlayError(what: Int, extra: Int) {
            // The message ends with both SDK codes joined by &; for example, what 3 and extra 7
            // give the suffix 3&7, and what also serves as the error code.
            onError2(what, StringDecoder.decode(byteArrayOf(), 192) + what + "&" + extra)
        }

        override fun onVideoPlayStart() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 150))
        }

        override fun onSkippedAd() {
            onAdClose()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 237)
    }
}
