/*
 * Wraps the SDK's full-screen video ad as an interstitial: startWithCode builds and loads the ad
 * once the init service is ready, and doRequest later shows it. SDK events come back through
 * adListener and are passed on to the base class as shown, clicked, closed, failed or loaded. On
 * load, the reported eCPM is stored in price, which getRetryCount exposes. handleError and
 * canRetry pass the bidding outcome back to the SDK ad.
 */
package ad.splash

import ad.banner.view.InterstitialAdBase
import app.init.function.TypedBundle
import app.init.service.impl.ImplInitService
import app.device.props.PropsStore.AdLogLevel as AppSession
import app.http.params.RequestBuilder as AdContainerHolder
import app.http.params.RequestParams
import app.ui.host.ViewHost
import app.runtime.AppHelper
import app.text.builder.core.StringBuilderUtils
import app.text.cipher.core.TextCipher
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.q.bdo.StringDecoder

class FullScreenVideoAdAdapter(adConfig: RequestParams) :
    InterstitialAdBase(adConfig) {
    private var videoAd: FullScreenVideoAd? = null
    private var price: Int? = null

    /**
     * The ad is only created inside the deferred block, so this returns true before videoAd exists
     * and before any load result arrives.
     */
    override fun startWithCode(code: String, tBundle: TypedBundle?): Boolean {
        ImplInitService.INSTANCE.runWhenReady {
            AppSession.log(TextCipher.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 84))
            // Creating the ad and calling load() means the listener's onAdLoaded or onAdFailed
            // will later report the outcome.
            videoAd = FullScreenVideoAd(
                AppHelper.context, code, adListener, false
            )
            if (videoAd != null) {
                videoAd!!.load()
            }
        }
        return true
    }

    override fun doRequest(
        root: AdContainerHolder,
        tBundle: TypedBundle?,
        rootLayout: ViewHost,
    ): Boolean {
        AppSession.log(TextCipher.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 164))
        // If startWithCode's deferred block has not run yet, nothing is shown, but true is still
        // returned.
        if (videoAd != null) videoAd!!.show()
        return true
    }

    override fun onRelease() {
        super.onRelease()
        // Clearing the reference makes isReady false and turns later show or bidding calls into
        // no-ops.
        videoAd = null
    }

    /**
     * Only show, click, close, failure and load reach the base class; the download, completion and
     * skip events are only logged.
     */
    private val adListener = object : FullScreenVideoAd.FullScreenVideoAdListener {
        override fun onAdShow() {
            AppSession.log(TextCipher.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 102))
            onShown()
        }

        override fun onAdClick() {
            AppSession.log(StringDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 89))
            this@FullScreenVideoAdAdapter.onAdClick()
        }

        override fun onAdClose(progress: Float) {
            AppSession.log(StringDecoder.decode(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 5))
            this@FullScreenVideoAdAdapter.onAdClose()
        }

        override fun onVideoDownloadSuccess() {
            AppSession.log(TextCipher.decode(byteArrayOf(), 39), TextCipher.decode(byteArrayOf(), 90))
        }

        override fun onVideoDownloadFailed() {
            AppSession.log(StringDecoder.decode(byteArrayOf(), 248), TextCipher.decode(byteArrayOf(), 202))
        }

        override fun playCompletion() {
            AppSession.log(StringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 116))
        }

        override fun onAdSkip(progress: Float) {
            AppSession.log(TextCipher.decode(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 200))
        }

        override fun onAdFailed(message: String?) {
            AppSession.log(StringDecoder.decode(byteArrayOf(), 254), TextCipher.decode(byteArrayOf(), 75))
            // A null SDK message is passed on as an empty string.
            fail(message ?: "")
        }

        override fun onAdLoaded() {
            AppSession.log(TextCipher.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 32))
            val ecpm = videoAd?.ecpmLevel
            AppSession.log(
                TextCipher.decode(byteArrayOf(), 26),
                StringBuilderUtils.appendDecoded(byteArrayOf(), 149, StringBuilder(), ecpm)
            )
            // The SDK reports the eCPM as text; it is kept as the bid price
            if (ecpm != null && !ecpm.isEmpty()) {
                // For example, "120" becomes 120; text that is not a whole number makes
                // Integer.valueOf throw NumberFormatException.
                price = Integer.valueOf(ecpm)
            }

            this@FullScreenVideoAdAdapter.onLoaded(this@FullScreenVideoAdAdapter)
        }
    }

    /**
     * Gives the parsed eCPM, or -1 while no eCPM has been reported.
     */
    override fun getRetryCount(): Int = price ?: -1

    /**
     * True as soon as the ad object exists, even before it has finished loading.
     */
    override fun isReady(): Boolean = videoAd != null

    override fun handleError(errorCode: Int, adSpaceType: Int, errorMessage: String): Boolean {
        // Reports a lost bid to the SDK with the error code as text, and returns whether it was
        // reported.
        if (getRequest().isReady) {
            videoAd?.biddingFail(errorCode.toString())
            return true
        }
        return false
    }

    override fun canRetry(eCPM: Int): Boolean {
        if (getRequest().isReady) {
            // Reports a won bid to the SDK with the given eCPM as text; for example, 150 is sent
            // as "150".
            videoAd?.biddingSuccess(eCPM.toString())
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 8)
    }
}
