/*
 * Loads a Kuaishou splash-screen ad for a code id, shows it inside a host's parent container, and
 * passes SDK callbacks on to the base class. startWithCode waits for AppScopeProvider to be ready
 * before loading. loadListener then stores the ad and its ecpm and calls onLoaded2, and doRequest
 * can only succeed after that. interactionListener turns show start into onAdShown, show end and
 * skip into onAdClose, and show errors into onError2. splashAd is the shared state; onRelease
 * clears it, so isReady turns false again.
 */
package ad.kuaishou.fullscreen

import ad.banner.view.RewardAdBase
import app.init.function.TypedBundle
import app.ads.core.init.ks.AppScopeProvider
import app.runtime.AppHelper
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.ui.host.ViewHost
import app.util.codec.text.decode.TextDecoder
import app.util.strings.build.StringBuilderUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData
import com.q.bdo.StringDecoder

/**
 * Kuaishou splash ads (开屏广告).
 *
 * doRequest adds the ad view (`KsSplashScreenAd.getView`) to the
 * caller-supplied host container.
 */
class SplashAdAdapter(
    request: RequestParams,
) : RewardAdBase(request) {

    /**
     * Set only in onSplashScreenAdLoad, and the SDK may hand over null, in which case isReady
     * stays false.
     */
    private var splashAd: KsSplashScreenAd? = null

    /**
     * Copied from the ad when it loads and stays null until then; getRetryCount reads it.
     */
    private var ecpm: Int? = null

    override fun isReady(): Boolean = splashAd != null

    override fun doRequest(
        params: RequestBuilder,
        info: TypedBundle?,
        adHost: ViewHost,
    ): Boolean {
        PropsStore.instance.log(TextDecoder.decode(byteArrayOf(), 120), TextDecoder.decode(byteArrayOf(), 33))
        // With no loaded ad, whether never loaded or already released, this reports 500300 and
        // returns false without touching the host.
        val ad = splashAd ?: run {
            onError2(500300, StringDecoder.decode(byteArrayOf(), 111))
            return false
        }
        val view = ad.getView(AppHelper.context, interactionListener)
        // The view is added to the host's parent, not to the host itself; if getParent gives null,
        // this reports 500303 and returns false.
        adHost.getParent()?.addView(view) ?: run {
            onError2(500303, com.guard.strings.StringDecoder.decode(byteArrayOf(), 74))
            return false
        }
        return true
    }

    override fun onRelease() {
        super.onRelease()
        splashAd = null
    }

    override fun startWithCode(codeId: String, info: TypedBundle?): Boolean {
        // Returns true at once, so true only means the load was scheduled; the result arrives
        // later through loadListener.
        AppScopeProvider.instance.runWhenReady { loadSplashAd(codeId, this) }
        return true
    }

    /**
     * Acts only when the request is ready: it reports an exposure failure with reason 2 and the
     * given winEcpm, and returns true even if splashAd is null.
     */
    override fun handleError(winEcpm: Int, aggrGroup: Int, msg: String): Boolean {
        if (getRequest().isReady) {
            val fail = AdExposureFailedReason()
            fail.winEcpm = winEcpm
            splashAd?.reportAdExposureFailed(2, fail)
            return true
        }
        return false
    }

    /**
     * When the request is ready, the retcode argument is passed to the ad as its bid ecpm.
     */
    override fun canRetry(retcode: Int): Boolean {
        if (getRequest().isReady) {
            splashAd?.setBidEcpm(retcode)
            return true
        }
        return false
    }

    /**
     * An ad loaded with ecpm 1200 makes this return 1200; before any load, or when the ad's ecpm
     * is null, it returns -1.
     */
    override fun getRetryCount(): Int = ecpm ?: -1

    private val interactionListener = object : KsSplashScreenAd.SplashScreenAdInteractionListener {
        override fun onAdClicked() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 204))
        }

        override fun onAdShowEnd() {
            PropsStore.instance.log(TextDecoder.decode(byteArrayOf(), 94), TextDecoder.decode(byteArrayOf(), 127))
            onAdClose()
        }

        override fun onAdShowError(code: Int, extra: String?) {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 21))
            // A null or empty extra is replaced by a fixed message before it reaches onError2.
            if (extra.isNullOrEmpty()) {
                onError2(code, StringDecoder.decode(byteArrayOf(), 16))
            } else {
                onError2(code, extra)
            }
        }

        override fun onAdShowStart() {
            PropsStore.instance.log(TextDecoder.decode(byteArrayOf(), 221), TextDecoder.decode(byteArrayOf(), 15))
            onAdShown()
        }

        override fun onDownloadTipsDialogCancel() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 68), TextDecoder.decode(byteArrayOf(), 252))
        }

        override fun onDownloadTipsDialogDismiss() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 14))
        }

        override fun onDownloadTipsDialogShow() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 20), TextDecoder.decode(byteArrayOf(), 55))
        }

        override fun onSkippedAd() {
            PropsStore.instance.log(TextDecoder.decode(byteArrayOf(), 129), TextDecoder.decode(byteArrayOf(), 40))
            // Skipping and a normal show end both lead to onAdClose, so callers see a single close
            // path.
            onAdClose()
        }
    }

    private val loadListener = object : KsLoadManager.SplashScreenAdListener {
        override fun onError(code: Int, msg: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 212)
            val builder = StringBuilder()
            StringBuilderUtils.appendDecodedAndInt(byteArrayOf(), 197, builder, code)
            // The logged message is built from the SDK error code followed by msg.
            PropsStore.instance.log(tag, StringBuilderUtils.appendDecodedStringReturnTwo(byteArrayOf(), 61, builder, msg))
            if (msg.isNullOrEmpty()) {
                onFailed(code, StringDecoder.decode(byteArrayOf(), 194))
            } else {
                onFailed(code, msg)
            }
        }

        override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
            // A null ad is stored as is and onLoaded2 still fires, so whoever receives it should
            // check isReady.
            splashAd = ad
            ecpm = splashAd?.ecpm
            onLoaded2(this@SplashAdAdapter)
        }

        // Left empty, so the intermediate request result code is ignored.
        override fun onRequestResult(code: Int) {}
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 42)

        // Builds the splash scene with shake-to-open disabled and starts loading.
        private fun loadSplashAd(codeId: String, adapter: SplashAdAdapter) {
            PropsStore.instance.log(
                TextDecoder.decode(byteArrayOf(), 238),
                StringBuilderUtils.appendDecodedStringReturn(byteArrayOf(), 116, StringBuilder(), codeId),
            )
            // codeId must parse as a Long; otherwise toLong throws inside the runWhenReady
            // callback and no load starts.
            val adScene: KsScene = KsScene.Builder(codeId.toLong())
                .setSplashExtraData(SplashAdExtraData().apply {
                    setDisableShakeStatus(true)
                })
                .build()
            // If getLoadManager returns null, no load is made and neither loadListener callback
            // ever fires.
            KsAdSDK.getLoadManager()?.loadSplashScreenAd(adScene, adapter.loadListener)
        }
    }
}
