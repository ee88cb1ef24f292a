/*
 * Loads and shows a rewarded video through the TTAdNative SDK and passes its events on to the
 * InterstitialAdBase callbacks. startWithCode waits for AdConfigurator, builds a preload AdSlot
 * and gives loadListener to the SDK. A successful load stores the ad and its price, copies
 * resolved ad fields into extras, attaches the two interaction listeners and then calls onLoaded.
 * doRequest later shows the stored ad, while handleError and canRetry report a lost or won bid to
 * it. rewardVideoAd is the shared state: the load callback fills it, destroy clears it, and
 * isReady and doRequest depend on it.
 */
package ad.feed.adapter.network

import android.os.Bundle
import app.device.props.PropsStore
import app.init.function.TypedBundle
import app.init.service.ads.AdConfigurator
import app.init.service.ads.AdSdkInitializer
import app.log.TaggedLogger
import app.ui.host.ViewHost
import app.base.framework.AppContextHolder as ContextProvider
import app.codec.StringCipher
import app.util2.StringBuilderUtils
import ads.reflect.parser.AdSlotInspector
import ad.banner.view.InterstitialAdBase
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.q.text.StringDecoder

/**
 * 激励视频适配器。
 *
 * 使用 TTRewardVideoAd 加载和展示激励视频。
 */
class Resource(private val adRequest: RequestParams) : InterstitialAdBase(adRequest) {
    companion object Companion {
        /**
         * Decoded once when the companion loads and shared by every log call in the class.
         */
        val TAG: String = StringCipher.decode(byteArrayOf(), 204)
    }

    /**
     * Set in startWithCode and cleared by destroy; it is only used to start the load.
     */
    private var adNative: TTAdNative? = null

    /**
     * Non-null only between a successful load callback and destroy; isReady, doRequest and the bid
     * reports read it.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * Price read from the ad's mediaExtraInfo; null when the key is absent or the value is not an
     * Int.
     */
    private var ecpm: Int? = null

    /**
     * Returns the stored price, or -1 when none was read, so a load without the price key gives
     * -1.
     */
    override fun getRetryCount(): Int = ecpm ?: -1

    override fun isReady(): Boolean = rewardVideoAd != null

    override fun getRequest(): RequestParams = adRequest

    /**
     * Passes lossReason, as a Double, and adnName to the ad's loss call. Returns true whenever the
     * request is ready, even with no ad loaded, because ?. then skips the call.
     */
    override fun handleError(lossReason: Int, winEcpm: Int, adnName: String): Boolean {
        if (getRequest().isReady) {
            rewardVideoAd?.loss(lossReason.toDouble(), adnName, null)
            return true
        }
        return false
    }

    /**
     * Reports a win at expectedPrice, so 120 becomes 120.0. The result depends only on the
     * request's readiness, not on whether an ad is loaded.
     */
    override fun canRetry(expectedPrice: Int): Boolean {
        if (getRequest().isReady) {
            rewardVideoAd?.win(expectedPrice.toDouble())
            return true
        }
        return false
    }

    /**
     * Always returns true at once. The load runs later inside runWhenReady, and its outcome
     * arrives only through loadListener, so a caller must wait for onLoaded or onAdLoadError.
     */
    override fun startWithCode(slotId: String, extras: TypedBundle?): Boolean {
        AdConfigurator.INSTANCE.runWhenReady {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 254),
            )
            val adManager = AdSdkInitializer.getAdManager()
            // Each call replaces any earlier TTAdNative with a fresh one.
            adNative = adManager.createAdNative(ContextProvider.getContext())
            val adSlot = AdSlot.Builder()
                .setCodeId(slotId)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
            adNative?.loadRewardVideoAd(adSlot, loadListener)
        }
        return true
    }

    /**
     * Turns SDK load results into base-class callbacks: errors go to onAdLoadError and a non-null
     * ad goes to onLoaded, while both cached callbacks only log.
     */
    private val loadListener = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            val builder = StringBuilder()
            StringBuilderUtils.StringHelper.appendDecodedInt(byteArrayOf(), 40, builder, code)
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringBuilderUtils.StringHelper.appendDecodedStringReturn(
                    byteArrayOf(),
                    86,
                    builder,
                    message,
                ),
            )
            // A null or empty SDK message is replaced with fixed text, so onAdLoadError always
            // receives a message.
            if (message.isNullOrEmpty()) {
                onAdLoadError(code, StringDecoder.decode(byteArrayOf(), 43))
            } else {
                onAdLoadError(code, message)
            }
        }

        override fun onRewardVideoCached() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 233),
            )
        }

        override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 37),
            )
        }

        override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 80),
            )
            // A success callback without an ad becomes load error 500300 and leaves the adapter
            // not ready.
            if (p0 == null) {
                TaggedLogger.log(
                    PropsStore.AdLogLevel.DEFAULT,
                    TAG,
                    StringDecoder.decode(byteArrayOf(), 2),
                )
                onAdLoadError(
                    500300,
                    StringDecoder.decode(byteArrayOf(), 135),
                )
                return
            }
            // This local shadows the field, and the next line copies it over, so a missing key
            // resets any earlier price to null.
            val ecpm = p0.mediaExtraInfo[StringDecoder.decode(byteArrayOf(), 5)] as? Int
            this@Resource.ecpm = ecpm
            this@Resource.rewardVideoAd = p0
            applyAdInfo(p0)
            // Listeners are attached before onLoaded, so the ad already has its event wiring when
            // a caller may show it. The second listener receives the replayed video's events.
            rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
            rewardVideoAd?.setRewardPlayAgainInteractionListener(playAgainListener)
            onLoaded(this@Resource)
        }
    }

    /**
     * Maps events of the main playback to base-class callbacks; video complete and reward arrived
     * only log.
     */
    private val interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 97),
            )
            onAdShown()
        }

        override fun onAdVideoBarClick() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 68),
            )
            onAdClick()
        }

        override fun onAdClose() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 181),
            )
            // The qualifier reaches the adapter's onAdClose rather than this listener's own
            // method.
            this@Resource.onAdClose()
        }

        override fun onVideoComplete() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 20),
            )
        }

        override fun onVideoError() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 245),
            )
            onPlayError(
                500301,
                StringCipher.decode(byteArrayOf(), 59),
            )
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?,
        ) {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 144),
            )
            // Only a verified reward notifies the base class; the amount, name and error arguments
            // are not read.
            if (rewardVerify) onRewardVerified()
        }

        // Inside this object the unqualified onAdClose call resolves to the listener's own method.
        // A skip therefore logs twice and then closes the adapter, just like a user close.
        override fun onSkippedVideo() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 175),
            )
            // 跳过视频按关闭处理
            onAdClose()
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 234),
            )
        }
    }

    /**
     * Handles the replayed video. A show also writes an extra before onAdShown, while close and
     * skip only log, so closing a replay does not reach the adapter's onAdClose.
     */
    private val playAgainListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 36),
            )
            // The extra is written before onAdShown, so anything that reacts to the show can
            // already read it.
            this@Resource.putExtra(
                StringCipher.decode(byteArrayOf(), 110),
                StringCipher.decode(byteArrayOf(), 186),
            )
            onAdShown()
        }

        override fun onAdVideoBarClick() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 82),
            )
            onAdClick()
        }

        override fun onAdClose() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 86),
            )
        }

        override fun onVideoComplete() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 2),
            )
        }

        override fun onVideoError() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 215),
            )
            // Replay errors use the same code, 500301, as errors in the main video.
            onPlayError(
                500301,
                StringDecoder.decode(byteArrayOf(), 133),
            )
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?,
        ) {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringCipher.decode(byteArrayOf(), 46),
            )
            if (rewardVerify) onRewardVerified()
        }

        override fun onSkippedVideo() {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 249),
            )
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            TaggedLogger.log(
                PropsStore.AdLogLevel.DEFAULT,
                TAG,
                StringDecoder.decode(byteArrayOf(), 197),
            )
        }
    }

    // 将从广告对象中解析出的非空信息写入附加参数
    private fun applyAdInfo(ad: Any?) {
        // Returns early when there is no ad object or when the inspector resolves no result from
        // it.
        if (ad == null) return
        val bestMatch = AdSlotInspector.resolveAdResultFromClass(ad) ?: return
        // Each of the four fields is written only when non-empty, so an empty field adds no extra.
        if (bestMatch.value.isNotEmpty()) {
            this.putExtra(StringDecoder.decode(byteArrayOf(), 211), bestMatch.value)
        }
        if (bestMatch.token.isNotEmpty()) {
            this.putExtra(
                StringCipher.decode(byteArrayOf(), 138),
                bestMatch.token,
            )
        }
        if (bestMatch.title.isNotEmpty()) {
            this.putExtra(
                StringDecoder.decode(byteArrayOf(), 193),
                bestMatch.title,
            )
        }
        if (bestMatch.url.isNotEmpty()) {
            this.putExtra(
                StringCipher.decode(byteArrayOf(), 222),
                bestMatch.url,
            )
        }
    }

    override fun destroy() {
        // Base cleanup runs first. Clearing rewardVideoAd then makes isReady false and makes
        // doRequest report a failure.
        super.destroy()
        adNative = null
        rewardVideoAd = null
    }

    override fun doRequest(adSlot: RequestBuilder, extras: TypedBundle?, activity: ViewHost): Boolean {
        // Read once into a local, so the null check and the show call use the same ad even if
        // destroy clears the field.
        val ad = rewardVideoAd
        if (ad == null) {
            // With no loaded ad, the failure is reported and false is returned without showing
            // anything.
            reportShowFailure(StringDecoder.decode(byteArrayOf(), 53))
            return false
        }
        // Shows the ad on the host's activity; later events arrive through the listeners attached
        // at load.
        ad.showRewardVideoAd(activity.getActivity())
        return true
    }
}
