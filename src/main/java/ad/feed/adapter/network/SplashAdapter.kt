/*
 * Adapts a CSJ splash ad to the RewardAdBase lifecycle. startWithCode waits until AdConfigurator
 * is ready, then loadAd requests a full-screen preloaded splash and passes loadListener for the
 * results. Only a successful render stores the ad and its price, copies the extras, attaches
 * splashListener and calls onAdLoaded; load and render failures go to onAdFailed. doRequest moves
 * the stored splash view into the host's parent, and onRelease drops the ad and loader so that
 * isReady turns false.
 */
package ad.feed.adapter.network

import ads.reflect.parser.AdSlotInspector
import ad.banner.view.RewardAdBase
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.config.error.ActivityTracker
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.init.service.ads.AdConfigurator
import app.log.TaggedLogger
import android.content.Context
import app.runtime.AppHelper
import app.util3.DensityConverter
import app.text.codec.StringCipher
import app.ui.host.ViewHost
import app.ui.lifecycle.ScreenUtils2
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.q.strings.StringDecoder

class SplashAdapter(params: RequestParams) : RewardAdBase(params) {

    companion object {
        @JvmField
        val tag5: String = StringCipher.decode(byteArrayOf(), 165)
    }

    /**
     * Set only in onSplashRenderSuccess; isReady and doRequest both depend on it being non-null.
     */
    private var splashAd: CSJSplashAd? = null
    /**
     * Read from the ad's mediaExtraInfo; stays null when that entry is missing or is not an Int,
     * so getRetryCount then returns -1.
     */
    private var price: Int? = null
    private var adNative: TTAdNative? = null

    /**
     * Forwards click, close and show events to the base class; it is attached to an ad only after
     * that ad has rendered.
     */
    private val splashListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(ad: CSJSplashAd?) {
            TaggedLogger.logDebug(PropsStore.instance, StringCipher.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 188))
            onAdClick()
        }
        override fun onSplashAdClose(ad: CSJSplashAd?, i: Int) {
            TaggedLogger.logDebug(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 203), StringCipher.decode(byteArrayOf(), 27))
            onAdClose()
        }
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            TaggedLogger.logDebug(PropsStore.instance, StringCipher.decode(byteArrayOf(), 146), StringCipher.decode(byteArrayOf(), 115))
            onAdShown()
        }
    }

    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadFail(e: CSJAdError?) {
            TaggedLogger.logError(PropsStore.instance, StringCipher.decode(byteArrayOf(), 204), "${StringCipher.decode(byteArrayOf(), 142)}${e?.code})${e?.msg}")
            // A null error falls back to code 500302 and a default message.
            onAdFailed(e?.code ?: 500302, e?.msg ?: StringDecoder.decode(byteArrayOf(), 116))
        }
        // A successful load alone does not make the adapter ready; readiness waits for
        // onSplashRenderSuccess.
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            TaggedLogger.logInfo(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 155), StringCipher.decode(byteArrayOf(), 88))
        }
        override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
            TaggedLogger.logInfo(PropsStore.instance, StringCipher.decode(byteArrayOf(), 98), "${StringCipher.decode(byteArrayOf(), 6)}${e?.code})${e?.msg}")
            onAdFailed(e?.code ?: 500302, e?.msg ?: StringDecoder.decode(byteArrayOf(), 236))
        }
        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            TaggedLogger.logInfo(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 112), StringCipher.decode(byteArrayOf(), 84))
            // A render success without an ad object is reported as failure 500300, so nothing is
            // stored.
            if (ad == null) {
                onAdFailed(500300, StringCipher.decode(byteArrayOf(), 94))
                return
            }
            reportMediaInfo(ad)
            // The safe cast yields null for a Long or any non-Int value instead of throwing.
            price = ad.mediaExtraInfo.get(StringDecoder.decode(byteArrayOf(), 125)) as? Int
            splashAd = ad
            ad.setSplashAdListener(splashListener)
            onAdLoaded()
        }
    }

    // Copies the non-empty fields of the resolved ad result into the ad extras.
    private fun reportMediaInfo(extra: Any?) {
        // Fields are copied only when non-empty, so missing values are left out of the extras
        // rather than stored as blanks.
        extra ?: return
        AdSlotInspector.resolveAdResultFromClass(extra)?.let { res ->
            if (res.value.isNotEmpty()) { putExtra(StringCipher.decode(byteArrayOf(), 247), res.value)}
            if (res.token.isNotEmpty()) { putExtra(StringCipher.decode(byteArrayOf(), 58), res.token)}
            if (res.title.isNotEmpty()) { putExtra(StringDecoder.decode(byteArrayOf(), 79), res.title)}
            if (res.url.isNotEmpty()) { putExtra(StringCipher.decode(byteArrayOf(), 181), res.url)}
        }
    }

    override fun startWithCode(adId: String, config: TypedBundle?): Boolean {
        // Returns true at once; the real outcome arrives later through loadListener.
        AdConfigurator.INSTANCE.runWhenReady { loadAd(adId) }
        return true
    }

    private fun loadAd(adId: String) {
        TaggedLogger.logDebug(PropsStore.instance, StringCipher.decode(byteArrayOf(), 242), StringCipher.decode(byteArrayOf(), 103))
        // Falls back to the application context when no activity is currently tracked.
        val activity: Context = ActivityTracker.lazyInstance.currentActivity ?: AppHelper.context
        adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val width = ScreenUtils2.getScreenWidth(activity)
        val height = ScreenUtils2.getFullScreenHeight(activity)
        // The same screen dimensions are used twice: as pixels for the image size and converted to
        // dp for the express view size.
        val slot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(
                DensityConverter.pxToDp(activity, width.toFloat()).toFloat(),
                DensityConverter.pxToDp(activity, height.toFloat()).toFloat()
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        // The third argument is the load timeout, 12000 ms.
        adNative?.loadSplashAd(slot, loadListener, 12000)
    }

    override fun doRequest(requestBuilder: RequestBuilder, bundle: TypedBundle?, host: ViewHost): Boolean {
        val ad = splashAd
        if (ad == null) {
            onAdFailed(500300, StringCipher.decode(byteArrayOf(), 14))
            return false
        }
        // The view is first removed from any earlier parent, because addView throws
        // IllegalStateException for a view that already has one.
        host.parent?.let { parent ->
            val splashView: View? = ad.splashView
            (splashView?.parent as? ViewGroup)?.removeView(splashView)
            parent.addView(splashView)
        } ?: run {
            // Without a parent container nothing is shown; the request reports error 500303 and
            // returns false.
            onError2(500303, com.guard.strings.StringDecoder.decode(byteArrayOf(), 74))
            return false
        }
        return true
    }

    override fun isReady(): Boolean = splashAd != null
    override fun onRelease() {
        super.onRelease()
        // Cleared after the base release so that isReady reports false from then on.
        splashAd = null
        adNative = null
    }

    override fun handleError(errCode: Int, subCode: Int, msg: String): Boolean {
        // Only while the request is ready is loss sent to the ad, with errCode as its first
        // argument; the return value says whether it was sent.
        if (getRequest().isReady) {
            splashAd?.loss(errCode.toDouble(), msg, null)
            return true
        }
        return false
    }

    override fun canRetry(newBidPrice: Int): Boolean {
        // Only while the request is ready is win sent to the ad with newBidPrice; otherwise false
        // is returned and nothing is sent.
        if (getRequest().isReady) {
            splashAd?.win(newBidPrice.toDouble())
            return true
        }
        return false
    }

    /**
     * Returns the price read at render time, or -1 when none was found.
     */
    override fun getRetryCount(): Int = price ?: -1
}
