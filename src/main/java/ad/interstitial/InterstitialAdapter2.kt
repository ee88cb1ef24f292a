/*
 * Adapts the SDK's UnifiedInterstitialAD to the NativeAdBase lifecycle. startWithCode defers
 * loadAd until SettingsRegistry is ready. loadAd then builds the ad on the currently tracked
 * activity, with listener4 as its listener, and stores it in interstitialAD. isReady, doRequest,
 * the bid reporting calls and getRetryCount all read that field. SDK callbacks arrive on
 * listener4, which forwards them to base-class hooks such as onExposure, onAdClick, onAdClose and
 * onRendered, and onRelease destroys the ad and clears the field, so a new load is needed before
 * the next show.
 */
package ad.interstitial

import app.codec.text.TextDecoder
import app.config.error.ActivityTracker
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.log.TaggedLogger
import app.ui.host.ViewHost
import app.util2.StringHelper
import ad.banner.view.NativeAdBase
import com.q.bdo.StringDecoder
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

/**
 * Interstitial ad adapter backed by the Tencent GDT UnifiedInterstitialAD SDK.
 */
class InterstitialAdapter2(private val adData: RequestParams) : NativeAdBase(adData) {

    /**
     * Stays null until loadAd finishes and becomes null again after onRelease, so every reader
     * null-checks it.
     */
    private var interstitialAD: UnifiedInterstitialAD? = null

    /**
     * Ready only once an ad has been loaded and while the SDK still reports it as valid.
     */
    override fun isReady(): Boolean = interstitialAD != null && interstitialAD!!.isValid

    /**
     * Shows the loaded ad on the anchor's activity and returns true. It reports -1 and returns
     * false when nothing is loaded, and reports 500304 and returns false when the anchor has no
     * activity.
     */
    override fun doRequest(container: RequestBuilder, adInfo: TypedBundle?, anchor: ViewHost): Boolean {
        val retryCount = getRetryCount()
        TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 190), TextDecoder.decode(byteArrayOf(), 238) + retryCount)
        val ad = interstitialAD
        if (ad == null) {
            onError2(-1, StringDecoder.decode(byteArrayOf(), 201))
            return false
        }
        val ac = anchor.getActivity()
        if (ac == null) {
            onError2(500304, TextDecoder.decode(byteArrayOf(), 246))
            return false
        }
        ad.show(ac)
        return true
    }

    override fun onRelease() {
        super.onRelease()
        interstitialAD?.destroy()
        interstitialAD = null
    }

    override fun getRequest(): RequestParams = adData

    /**
     * Always returns true at once, because the load runs later; a missing activity surfaces
     * through onFailed rather than through this return value.
     */
    override fun startWithCode(code: String, item: TypedBundle?): Boolean {
        SettingsRegistry.instance.runWhenReady { loadAd(code, this) }
        return true
    }

    /**
     * Passes the competing price and failure details to NativeAdHelper.reportBidLoss for the
     * current ad, which may still be null.
     */
    override fun handleError(newPrice: Int, failureType: Int, errorMsg: String): Boolean {
        return NativeAdHelper.reportBidLoss(interstitialAD, newPrice, failureType, errorMsg)
    }

    /**
     * Reports a bid win at the given price for the current ad through NativeAdHelper.reportBidWin.
     */
    override fun canRetry(price: Int): Boolean {
        return NativeAdHelper.reportBidWin(interstitialAD, price)
    }

    /**
     * Returns the loaded ad's eCPM, or -1 when no ad exists, for example before loading or after
     * release.
     */
    override fun getRetryCount(): Int {
        val ad = interstitialAD
        return ad?.eCPM ?: -1
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 42)

        private fun loadAd(code: String, adapter: InterstitialAdapter2) {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 41), StringHelper.appendDecodedStringReturn(byteArrayOf(), 34, StringBuilder(), code))

            // A missing activity here is a load error, so it goes to onFailed with 500304, the
            // same code doRequest sends through onError2 at show time.
            val activity = ActivityTracker.getInstance().currentActivity
            if (activity == null) {
                adapter.onFailed(500304, TextDecoder.decode(byteArrayOf(), 229))
                return
            }

            val interstitialAD = UnifiedInterstitialAD(
                activity,
                code,
                adapter.listener4
            )

            interstitialAD.loadAD()
            // The field is set only after loadAD is called, so isReady stays false until this
            // point.
            adapter.interstitialAD = interstitialAD
        }
    }

    private val listener4 = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 209))
        }

        override fun onVideoCached() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 75), TextDecoder.decode(byteArrayOf(), 76))
        }

        // A null error yields code 0 and an empty message. When isShown is true the failure goes
        // to onError2, otherwise to onFailed.
        override fun onNoAD(error: AdError?) {
            val code = error?.errorCode ?: 0
            val msg = error?.errorMsg ?: ""
            val tag = StringDecoder.decode(byteArrayOf(), 3)
            val builder = StringBuilder()
            StringHelper.appendDecodedAndInt(byteArrayOf(), 216, builder, code)
            TaggedLogger.log(PropsStore.instance, tag, StringHelper.appendDecodedStringReturnTwo(byteArrayOf(), 230, builder, msg))
            if (isShown) onError2(code, msg) else onFailed(code, msg)
        }

        override fun onADOpened() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 151))
        }

        override fun onADExposure() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 249), TextDecoder.decode(byteArrayOf(), 74))
            onExposure()
        }

        override fun onADClicked() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 54), TextDecoder.decode(byteArrayOf(), 11))
            onAdClick()
        }

        override fun onADLeftApplication() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 71))
        }

        override fun onADClosed() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 232))
            onAdClose()
        }

        override fun onRenderSuccess() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 247))
            onRendered()
        }

        override fun onRenderFail() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 34))
            // Render failure is reported with -1 through onError2, the same path doRequest uses
            // for show-time errors.
            onError2(-1, TextDecoder.decode(byteArrayOf(), 245))
        }
    }
}
