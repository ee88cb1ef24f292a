/*
 * Wraps the ad SDK's express interstitial ad behind InterstitialAdBase. startWithCode waits for
 * the init service, then loadAd builds the SDK ad, attaches the listener and starts loading. The
 * listener turns SDK callbacks into base-class events: a load records the eCPM level and calls
 * onLoaded, and every failure callback ends in onAdError. doRequest shows the loaded ad, while
 * handleError and canRetry pass bid prices to the SDK. The ad field is shared by all these paths
 * and is cleared on release.
 */
package ad.splash

import ad.banner.view.InterstitialAdBase
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.log.TaggedLogger
import app.init.service.impl.ImplInitService
import app.proxy.activity.ProxyActivity
import app.text.builder.StringBuilderUtils.StringHelper
import app.text.decode.TextDecoder
import app.ui.host.ViewHost
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.q.bdo.StringDecoder

internal class ExpressInterstitialAdapter(requestParams: RequestParams) : InterstitialAdBase(requestParams) {
    // eCPM level reported by the SDK after loading
    private var ecpm: Int? = null
    /**
     * Set only by loadAd and cleared by onRelease; every use is a safe call, so calls made before
     * loading or after release do nothing.
     */
    private var ad: ExpressInterstitialAd? = null
    /**
     * Each SDK callback reaches the base class only through this listener.
     */
    private val listener: ExpressInterstitialListener = object : ExpressInterstitialListener {

        override fun onADLoaded() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 97),
                StringDecoder.decode(byteArrayOf(), 34)
            )
            val ecpmLevel = ad?.getECPMLevel()
            TaggedLogger.log(
                PropsStore.instance,
                StringDecoder.decode(byteArrayOf(), 215),
                StringHelper.appendDecodedStringReturnTwo(byteArrayOf(), 39, StringBuilder(), ecpmLevel)
            )
            // A null or empty level leaves ecpm unset, so getRetryCount keeps returning -1; a
            // level of "35" stores 35.
            if (ecpmLevel != null && ecpmLevel.isNotEmpty()) {
                val int = ecpmLevel.toInt()
                ecpm = int
            }
            // Reached whether or not a level was parsed.
            onLoaded(this@ExpressInterstitialAdapter)
        }

        override fun onADExposed() {
            TaggedLogger.log(
                PropsStore.instance,
                StringDecoder.decode(byteArrayOf(), 62),
                StringDecoder.decode(byteArrayOf(), 188)
            )
            onExposure()
        }

        // The cache, video download and landing page callbacks only log and change no state.
        override fun onAdCacheSuccess() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 198),
                StringDecoder.decode(byteArrayOf(), 159)
            )
        }

        override fun onAdCacheFailed() {
            TaggedLogger.log(
                PropsStore.instance,
                StringDecoder.decode(byteArrayOf(), 71),
                StringDecoder.decode(byteArrayOf(), 155)
            )
        }

        override fun onVideoDownloadSuccess() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 123),
                TextDecoder.decode(byteArrayOf(), 25)
            )
        }

        override fun onVideoDownloadFailed() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 24),
                StringDecoder.decode(byteArrayOf(), 97)
            )
        }

        override fun onAdFailed(code: Int, message: String?) {
            TaggedLogger.log(
                PropsStore.instance,
                StringDecoder.decode(byteArrayOf(), 232),
                TextDecoder.decode(byteArrayOf(), 247)
            )
            // A null SDK message becomes an empty string because onAdError takes a non-null
            // message.
            onAdError(code, message ?: "")
        }

        override fun onAdClose() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 62),
                TextDecoder.decode(byteArrayOf(), 94)
            )
            // Qualified with the outer class, because an unqualified onAdClose() here would call
            // the listener's own method again.
            this@ExpressInterstitialAdapter.onAdClose()
        }

        override fun onAdClick() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 163)
            )
            this@ExpressInterstitialAdapter.onAdClick()
        }

        override fun onNoAd(code: Int, message: String?) {
            TaggedLogger.log(
                PropsStore.instance,
                StringDecoder.decode(byteArrayOf(), 125),
                TextDecoder.decode(byteArrayOf(), 56)
            )
            // A no-fill result is reported the same way as a load failure.
            onAdError(code, message ?: "")
        }

        override fun onADExposureFailed() {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 32),
                StringDecoder.decode(byteArrayOf(), 38)
            )
            // The SDK callback carries no code, so -1 is passed with a fixed message.
            onAdError(-1, StringDecoder.decode(byteArrayOf(), 164))
        }

        override fun onLpClosed() {
            TaggedLogger.log(
                PropsStore.instance,
                StringDecoder.decode(byteArrayOf(), 77),
                TextDecoder.decode(byteArrayOf(), 121)
            )
        }
    }

    override fun isReady(): Boolean {
        // False when no ad exists; otherwise the SDK ad's own readiness flag decides.
        return ad?.isReady ?: false
    }

    override fun doRequest(requestBuilder: RequestBuilder, bundle: TypedBundle?, host: ViewHost): Boolean {
        TaggedLogger.log(
            PropsStore.instance,
            TextDecoder.decode(byteArrayOf(), 52),
            TextDecoder.decode(byteArrayOf(), 63)
        )
        // None of the parameters are used, and true is returned even when ad is still null and
        // nothing is shown.
        ad?.show()
        return true
    }

    override fun onRelease() {
        super.onRelease()
        // Cleared after the base release, so isReady turns false and later show or bidding calls
        // become no-ops.
        ad = null
    }

    public override fun startWithCode(code: String, bundle: TypedBundle?): Boolean {
        // Loading waits for the init service, so true only means the load was queued, not that it
        // succeeded.
        ImplInitService.INSTANCE.runWhenReady { loadAd(this, code) }
        return true
    }

    // Reports a lost bid to the SDK
    public override fun handleError(price: Int, code: Int, message: String): Boolean {
        var result = false
        // Prices are reported only while the request is ready; for a price of 120 the SDK gets
        // "120", and true is returned even if ad is null.
        if (getRequest().isReady) {
            result = true
            ad?.biddingFail(price.toString())
        }
        return result
    }

    // Reports a won bid to the SDK
    public override fun canRetry(price: Int): Boolean {
        var result = false
        // Same guard as handleError, so the result reflects only the request's readiness.
        if (getRequest().isReady) {
            result = true
            ad?.biddingSuccess(price.toString())
        }
        return result
    }

    public override fun getRetryCount(): Int {
        // Returns the level parsed in onADLoaded, or -1 before any load or when the SDK gave none.
        return ecpm ?: -1
    }

    companion object {

        /**
         * JvmField exposes TAG to Java callers as a plain static field.
         */
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 87)

        private fun loadAd(adapter: ExpressInterstitialAdapter, code: String) {
            TaggedLogger.log(
                PropsStore.instance,
                TextDecoder.decode(byteArrayOf(), 144),
                StringDecoder.decode(byteArrayOf(), 179)
            )
            val activity = ProxyActivity.activityLazy
            // The SDK ad is built on the proxy activity, with code passed straight to its
            // constructor.
            val expressInterstitialAd = ExpressInterstitialAd(activity, code)
            adapter.ad = expressInterstitialAd
            // Attached before load so the load result always reaches the listener.
            expressInterstitialAd?.setLoadListener(adapter.listener)
            adapter.ad?.load()
        }
    }
}
