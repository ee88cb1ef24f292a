/*
 * Adapts a full-screen interstitial ad from the SDK's UnifiedInterstitialAD to the NativeAdBase
 * lifecycle. startWithCode defers loadAd until SettingsRegistry is ready. loadAd builds the ad on
 * the tracked current activity and stores it in the ad field, which the other methods read. SDK
 * events arrive through adListener, which logs each one and forwards exposure, click, close,
 * render and failure to the base class callbacks. doRequest later shows the stored ad, the bid
 * methods pass it to NativeAdHelper, and onRelease destroys it and clears the field.
 */
package ad.interstitial

import ad.banner.view.NativeAdBase
import app.config.error.ActivityTracker
import app.init.function.TypedBundle
import app.ui.host.ViewHost
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.device.props.PropsStore
import app.log.TaggedLogger
import app.text.codec.bytes.impl.StringCodec
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

/**
 * 插屏广告适配器
 */
class InterstitialAdapter(private val adParams: RequestParams) : NativeAdBase(adParams) {

    /**
     * Null before loadAd has run and after onRelease; readers here either null-check it or pass it
     * on as nullable.
     */
    private var ad: UnifiedInterstitialAD? = null

    /**
     * False while ad is null, since null == true is false.
     */
    override fun isReady(): Boolean = ad?.isValid == true

    override fun doRequest(requestBuilder: RequestBuilder, bundle: TypedBundle?, viewHost: ViewHost): Boolean {
        TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 48), StringCodec.decode(byteArrayOf(), 109) + getRetryCount())
        // Copied to a local so the smart cast holds for the show call even though the field is a
        // mutable var.
        val ad = ad
        if (ad == null) {
            onShowFailed(-1, StringCodec.decode(byteArrayOf(), 201))
            return false
        }
        // Showing needs the host's activity; a missing ad or activity is reported through
        // onShowFailed with code -1 and returns false.
        val activity = viewHost.activity
        if (activity == null) {
            onShowFailed(-1, StringCodec.decode(byteArrayOf(), 27))
            return false
        }
        ad.showFullScreenAD(activity)
        return true
    }

    override fun onRelease() {
        // Runs the base release first, then destroys the SDK ad and drops the reference so isReady
        // turns false.
        super.onRelease()
        ad?.destroy()
        ad = null
    }

    override fun getRequest(): RequestParams = adParams

    /**
     * Returns true at once because loading happens later inside the runWhenReady block, so a load
     * failure reaches the base class through onFailed rather than through this return value.
     */
    override fun startWithCode(posId: String, bundle: TypedBundle?): Boolean {
        SettingsRegistry.instance.runWhenReady {
            loadAd(posId, this)
        }
        return true
    }

    override fun handleError(price: Int, reason: Int, source: String): Boolean {
        // Forwards the price, reason and source to NativeAdHelper together with the possibly null
        // ad.
        return NativeAdHelper.reportBidLoss(ad, price, reason, source)
    }

    override fun canRetry(price: Int): Boolean {
        // Sends the SDK win notice before NativeAdHelper records the win; with no ad the notice is
        // skipped and the helper receives null.
        ad?.sendWinNotification(price)
        return NativeAdHelper.reportBidWin(ad, price)
    }

    override fun getRetryCount(): Int {
        // Returns the ad's ecpm, or -1 when no ad exists; doRequest logs this value.
        return ad?.ecpm ?: -1
    }

    /**
     * One listener per adapter, handed to the SDK ad in loadAd so its callbacks reach this
     * instance's base methods.
     */
    private val adListener: UnifiedInterstitialADListener = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            TaggedLogger.event(PropsStore, StringDecoder.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 223))
        }

        override fun onADExposure() {
            TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 153))
            onExposure()
        }

        override fun onADClicked() {
            TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 84), StringCodec.decode(byteArrayOf(), 252))
            onAdClick()
        }

        override fun onADLeftApplication() {
            TaggedLogger.event(PropsStore, StringDecoder.decode(byteArrayOf(), 197), StringCodec.decode(byteArrayOf(), 165))
        }

        override fun onADOpened() {
            TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 204))
        }

        override fun onADClosed() {
            TaggedLogger.event(PropsStore, StringDecoder.decode(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 151))
            onAdClose()
        }

        override fun onVideoCached() {
            TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 162), StringCodec.decode(byteArrayOf(), 82))
        }

        override fun onNoAD(error: AdError?) {
            // A null error falls back to code 0 and an empty message; isShown then decides whether
            // the failure counts against showing or loading.
            val errorCode = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            val tag = StringCodec.decode(byteArrayOf(), 145)
            val builder = StringBuilder()
            StringHelper.appendNumber(byteArrayOf(), 241, builder, errorCode)
            TaggedLogger.event(PropsStore, tag, StringHelper.appendTextAndBuild(byteArrayOf(), 100, builder, errorMsg))
            if (isShown) {
                onShowFailed(errorCode, errorMsg)
            } else {
                onFailed(errorCode, errorMsg)
            }
        }

        override fun onRenderSuccess() {
            TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 179))
            onRendered()
        }

        override fun onRenderFail() {
            TaggedLogger.event(PropsStore, StringCodec.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 103))
            // A render failure is always reported as a show failure with code -1.
            onShowFailed(-1, StringDecoder.decode(byteArrayOf(), 192))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 131)

        /**
         * Reads the activity from ActivityTracker, not from the ViewHost that doRequest later uses
         * for showing.
         */
        private fun loadAd(posId: String, adapter: InterstitialAdapter) {
            TaggedLogger.event(PropsStore, StringDecoder.decode(byteArrayOf(), 79), StringHelper.buildWithText(byteArrayOf(), 154, StringBuilder(), posId))
            val activity = ActivityTracker.getInstance().currentActivity
            // Without an activity the SDK ad cannot be built, so loading fails with code 500304
            // and ad stays null.
            if (activity == null) {
                adapter.onFailed(500304, StringCodec.decode(byteArrayOf(), 148))
                return
            }
            val ad = UnifiedInterstitialAD(activity, posId, adapter.adListener)
            ad.loadFullScreenAD()
            // Set after loadFullScreenAD has been called, so the field refers to the ad whose
            // callbacks go to adListener.
            adapter.ad = ad
        }
    }
}
