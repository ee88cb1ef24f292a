/*
 * Wraps a Baidu splash ad behind the RewardAdBase lifecycle. startWithCode defers loadAd until the
 * init service is ready. loadAd then builds a 360x640 request and creates and loads a SplashAd
 * wired to the shared listener. The listener records the eCPM and the loaded flag and forwards
 * present, click, close and failure events to the base class. doRequest later shows the ad in the
 * host's parent view, bidding outcomes go back to the SDK through handleError and canRetry, and
 * onRelease destroys the ad.
 */
package ad.splash

import ad.banner.view.RewardAdBase
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.init.service.impl.ImplInitService
import app.runtime.AppHelper
import app.ui.host.ViewHost
import app.util.codec.StringCodec
import app.util2.StringHelper
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class Resource(params: RequestParams) : RewardAdBase(params) {

    /**
     * Parsed from the SDK's eCPM level when the ad loads; it stays null when the level is null or
     * empty.
     */
    private var ecpm: Int? = null
    private var splashAd: SplashAd? = null
    /**
     * Set by onADLoaded and read together with splashAd by isReady.
     */
    private val adLoaded: AtomicBoolean = AtomicBoolean()

    private val adListener = object : SplashInteractionListener {
        override fun onADLoaded() {
            PropsStore.log(StringCodec.decode(byteArrayOf(), 76), StringCodec.decode(byteArrayOf(), 47))
            val eCPMLevel: String? = splashAd?.getECPMLevel()
            PropsStore.log(StringCodec.decode(byteArrayOf(), 2), StringHelper.appendDecoded(byteArrayOf(), 164, StringBuilder(), eCPMLevel))
            // A level of "120" stores 120, while an empty string leaves any earlier value
            // unchanged.
            eCPMLevel?.takeIf { it.isNotEmpty() }?.let { nonNullEcpm ->
                ecpm = nonNullEcpm.toInt()
            }
            // compareAndSet only moves false to true, so a repeated load callback leaves the flag
            // set.
            adLoaded.compareAndSet(false, true)
            onLoaded(this@Resource)
        }

        override fun onAdPresent() {
            onPresent()
        }

        override fun onAdClick() {
            this@Resource.onAdClick()
        }

        override fun onAdDismissed() {
            onAdClose()
        }

        override fun onLpClosed() {
        }

        override fun onAdFailed(error: String?) {
            PropsStore.log(StringCodec.decode(byteArrayOf(), 93), StringHelper.appendDecoded(byteArrayOf(), 85, StringBuilder(), error))
            // A null SDK message is reported as an empty string with code 500302.
            onFailed(500302, error ?: "")
        }

        override fun onAdCacheSuccess() {
            PropsStore.log(StringCodec.decode(byteArrayOf(), 218), StringCodec.decode(byteArrayOf(), 62))
        }

        override fun onAdCacheFailed() {
            PropsStore.log(StringCodec.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 254))
        }
    }

    override fun isReady(): Boolean {
        // True only once loadAd has created the ad and the SDK has called onADLoaded.
        return splashAd != null && adLoaded.get()
    }

    override fun doRequest(
        requestBuilder: RequestBuilder,
        bundle: TypedBundle?,
        sessionParams: ViewHost
    ): Boolean {
        PropsStore.log(StringDecoder.decode(byteArrayOf(), 29), StringCodec.decode(byteArrayOf(), 99))
        // splashAd is assigned only in loadAd, so a request before the deferred load has run
        // reports 500300 and returns false.
        if (splashAd == null) {
            onError2(500300, StringCodec.decode(byteArrayOf(), 104))
            return false
        }
        splashAd?.show(sessionParams.getParent())
        return true
    }

    override fun onRelease() {
        // The base release runs first and the SDK ad is destroyed after it.
        super.onRelease()
        splashAd?.destroy()
    }

    override fun startWithCode(code: String, bundle: TypedBundle?): Boolean {
        // Returns true at once because loading happens later, so the result says nothing about
        // whether the load succeeded.
        ImplInitService.INSTANCE.runWhenReady { loadAd(code, this) }
        return true
    }

    companion object {
        @JvmField
		val adSlotId: String = StringDecoder.decode(byteArrayOf(), 29)

        @JvmStatic
        private fun loadAd(slotId: String, resource: Resource) {
            PropsStore.log(StringCodec.decode(byteArrayOf(), 112), StringHelper.appendDecoded(byteArrayOf(), 97, StringBuilder(), slotId))
            val parameters = RequestParameters.Builder()
                .setHeight(640)
                .setWidth(360)
                .addExtra(StringCodec.decode(byteArrayOf(), 214), StringCodec.decode(byteArrayOf(), 205))
                .addExtra(StringCodec.decode(byteArrayOf(), 60), StringCodec.decode(byteArrayOf(), 158))
                .addExtra(StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 186))
            // The same listener instance receives the callbacks of whichever SplashAd was created
            // most recently.
            resource.splashAd = SplashAd(AppHelper.context, slotId, parameters.build(), resource.adListener)
            resource.splashAd?.let {
                it.load()
            }
        }
    }

    // Reports a lost bid to the SDK when bidding is enabled for this request.
    override fun handleError(
        reason: Int, price: Int, extra: String
    ): Boolean {
        // getRequest().isReady decides whether a loss is sent to the SDK, with the reason passed
        // as text.
        return if (getRequest().isReady) {
            splashAd?.biddingFail(reason.toString())
            true
        } else {
            false
        }
    }

    // Reports a won bid to the SDK when bidding is enabled for this request.
    override fun canRetry(price: Int): Boolean {
        // The winning price is sent to the SDK as text, for example 150 becomes "150".
        return if (getRequest().isReady) {
            splashAd?.biddingSuccess(price.toString())
            true
        } else {
            false
        }
    }

    override fun getRetryCount(): Int {
        // Reports the stored eCPM, for example 120, or -1 when no level was recorded.
        return ecpm ?: -1
    }
}
