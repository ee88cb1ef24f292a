/*
 * Adapts a full-screen video ad from KsAdSDK to the InterstitialAdBase flow. startWithCode
 * schedules loadAd once AppScopeProvider is ready. The SDK then answers through loadListener,
 * which keeps the first returned ad and its ecpm and reports onLoaded or onFailed. doRequest shows
 * the stored ad and attaches interactionListener, so clicks, dismissal, play start and play errors
 * reach the base class. The bid overrides act on the stored ad only while the request reports
 * ready, and onRelease drops the ad so isReady turns false.
 */
package ad.kuaishou.fullscreen

import ad.banner.view.InterstitialAdBase
import app.init.function.TypedBundle
import app.ads.core.init.ks.AppScopeProvider
import app.config.error.ActivityTracker
import app.ui.host.ViewHost
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.text.cipher.bytes.StringCipher
import app.text.concat.bytes.StringConcat
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.shield.strings.StringDecoder

class KsFullScreenVideoAdapter(request: RequestParams) : InterstitialAdBase(request) {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 178)

        /**
         * The code is converted to a Long for KsScene, so a non-numeric id throws
         * NumberFormatException here. When the SDK returns no load manager, the call is skipped
         * and no listener callback fires.
         */
        private fun loadAd(adId: String, adapter: KsFullScreenVideoAdapter) {
            PropsStore.log(StringDecoder.decode(byteArrayOf(), 132), StringConcat.appendToString(byteArrayOf(), 186, StringBuilder(), adId))
            val scene = KsScene.Builder(adId.toLong()).build()
            val loadManager = KsAdSDK.getLoadManager()
            loadManager?.loadFullScreenVideoAd(scene, adapter.loadListener)
        }
    }

    private var ad: KsFullScreenVideoAd? = null
    private var ecpm: Int? = null

    private val loadListener: KsLoadManager.FullScreenVideoAdListener = object : KsLoadManager.FullScreenVideoAdListener {
        override fun onError(code: Int, msg: String?) {
            val tag = StringCipher.decode(byteArrayOf(), 98)
            val builder = StringBuilder()
            StringConcat.appendInt(byteArrayOf(), 240, builder, code)
            PropsStore.log(tag, StringConcat.appendToString(byteArrayOf(), 51, builder, msg))
            // A null or empty SDK message is replaced by a fixed text, so onFailed always receives
            // a non-empty message.
            if (msg.isNullOrEmpty()) {
                onFailed(code, StringDecoder.decode(byteArrayOf(), 245))
            } else {
                onFailed(code, msg)
            }
        }

        // This callback only logs; the ad is taken from onFullScreenVideoResult.
        override fun onFullScreenVideoAdLoad(adList: List<KsFullScreenVideoAd>?) {
            PropsStore.log(StringCipher.decode(byteArrayOf(), 42), StringCipher.decode(byteArrayOf(), 241))
        }

        override fun onFullScreenVideoResult(adList: List<KsFullScreenVideoAd>?) {
            PropsStore.log(StringCipher.decode(byteArrayOf(), 183), StringCipher.decode(byteArrayOf(), 200))
            // A null or empty list is reported as a failure with code 500300, the same code
            // doRequest uses when no ad is stored.
            if (adList.isNullOrEmpty()) {
                onFailed(500300, StringCipher.decode(byteArrayOf(), 110))
                return
            }
            // Only the first ad is kept. Its ecpm is stored for getRetryCount.
            ad = adList[0]
            ecpm = ad?.ecpm
            onLoaded(this@KsFullScreenVideoAdapter)
        }
    }

    private val interactionListener: KsFullScreenVideoAd.FullScreenVideoAdInteractionListener = object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdClicked() {
            PropsStore.log(StringDecoder.decode(byteArrayOf(), 22), StringCipher.decode(byteArrayOf(), 144))
            onAdClick()
        }

        override fun onPageDismiss() {
            PropsStore.log(StringCipher.decode(byteArrayOf(), 65), StringCipher.decode(byteArrayOf(), 56))
            onAdClose()
        }

        override fun onSkippedVideo() {
            PropsStore.log(StringDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 238))
        }

        override fun onVideoPlayEnd() {
            PropsStore.log(StringDecoder.decode(byteArrayOf(), 60), StringCipher.decode(byteArrayOf(), 240))
        }

        // The error text ends with what and extra joined by "&". For example, what 1 and extra -5
        // end the text with "1&-5".
        override fun onVideoPlayError(what: Int, extra: Int) {
            onShowError(what, StringCipher.decode(byteArrayOf(), 139) + what + "&" + extra)
        }

        override fun onVideoPlayStart() {
            PropsStore.log(StringDecoder.decode(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 228))
            onPlayStart()
        }
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun doRequest(builder: RequestBuilder, session: TypedBundle?, host: ViewHost): Boolean {
        PropsStore.log(StringCipher.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 199))
        // Showing needs a stored ad, so doRequest only succeeds after a load result has set one.
        if (ad == null) {
            onShowError(500300, StringCipher.decode(byteArrayOf(), 19))
            return false
        }
        // The tracked current activity is preferred over the host's activity. The call fails with
        // 500304 only when both are null.
        val act = ActivityTracker.lazyInstance.currentActivity
            ?: host.activity
            ?: run {
                onShowError(500304, StringCipher.decode(byteArrayOf(), 91))
                return false
            }
        // showLandscape(false) requests portrait playback.
        val playConfig = KsVideoPlayConfig.Builder().showLandscape(false).build()
        // The listener is attached before showing, so callbacks from this show reach the base
        // class.
        ad?.setFullScreenVideoAdInteractionListener(interactionListener)
        ad?.showFullScreenVideoAd(act, playConfig)
        return true
    }

    override fun onRelease() {
        super.onRelease()
        // Clearing ad makes isReady false, and doRequest fails until a new load stores another ad.
        ad = null
    }

    override fun startWithCode(code: String, session: TypedBundle?): Boolean {
        AppScopeProvider.instance.runWhenReady { loadAd(code, this@KsFullScreenVideoAdapter) }
        return true
    }

    /**
     * When the request is ready, this reports a failed exposure to the SDK, passing winEcpm with
     * reason 2, and returns true. Otherwise it returns false without calling the SDK.
     */
    override fun handleError(winEcpm: Int, subError: Int, subMsg: String): Boolean {
        if (getRequest().isReady) {
            val failedReason = AdExposureFailedReason().apply { this.winEcpm = winEcpm }
            ad?.reportAdExposureFailed(2, failedReason)
            return true
        }
        return false
    }

    /**
     * When the request is ready, the given ecpm is passed to the stored ad as its bid and true is
     * returned.
     */
    override fun canRetry(ecpm: Int): Boolean {
        if (getRequest().isReady) {
            ad?.setBidEcpm(ecpm)
            return true
        }
        return false
    }

    /**
     * Returns -1 until a load result has stored an ecpm.
     */
    override fun getRetryCount(): Int {
        return ecpm ?: -1
    }
}
