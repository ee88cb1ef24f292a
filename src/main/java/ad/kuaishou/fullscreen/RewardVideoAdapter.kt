/*
 * Wraps a Kuaishou SDK reward video ad in the InterstitialAdBase lifecycle. startWithCode queues a
 * load through AppScopeProvider, and the load listener keeps the first returned ad and its eCPM
 * before calling onLoaded. doRequest needs that stored ad and the Activity currently held by
 * ActivityTracker. It attaches the interaction listener and shows the ad in portrait, and that
 * listener passes click, close, video start, play error and reward on to the base class. The
 * bidding methods act on the stored ad only while the request's isReady is true, and onRelease
 * drops the ad so isReady turns false.
 */
package ad.kuaishou.fullscreen

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.q.bdo.StringDecoder2
import app.ads.core.init.ks.AppScopeProvider
import app.config.error.ActivityTracker
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.ui.host.ViewHost
import app.util.codec.StringDecoder
import app.util2.StringBuilderUtils
import ad.banner.view.InterstitialAdBase

/**
 * 激励视频广告适配器
 * 
 * 封装快手激励视频广告的加载和展示逻辑。
 * 展示时通过 ActivityTracker 获取当前 Activity。
 */
class RewardVideoAdapter(
    request: RequestParams
) : InterstitialAdBase(request) {

    /**
     * Set only by onRewardVideoResult and cleared by onRelease; isReady and doRequest both depend
     * on it being non-null.
     */
    private var rewardVideoAd: KsRewardVideoAd? = null
    /**
     * Read from the SDK once, when a load succeeds, and not cleared by onRelease, so the last
     * value outlives the ad.
     */
    private var ecpm: Int? = null
    
    /**
     * 获取加载成功时记录的 eCPM 值
     * 
     * @return 当前存储的 eCPM 值，如果未设置则返回 -1
     */
    override fun getRetryCount(): Int {
        // For example, after a load reporting 300 this returns 300, and before any successful load
        // it returns -1.
        return ecpm ?: -1
    }
    
    /**
     * 竞价失败时上报曝光失败
     * 
     * @param winEcpm 胜出方的 eCPM 值
     * @param code 错误码
     * @param message 错误消息
     * @return 是否已上报
     */
    override fun handleError(winEcpm: Int, code: Int, message: String): Boolean {
        // If the request is ready but no ad is stored, the safe call does nothing and true is
        // still returned.
        var needRetry = false
        // 仅在 request 满足条件时上报曝光失败
        if (getRequest().isReady) {
            val exposureFailedReason = AdExposureFailedReason()
            exposureFailedReason.winEcpm = winEcpm
            rewardVideoAd?.reportAdExposureFailed(2, exposureFailedReason)
            needRetry = true
        }
        return needRetry
    }
    
    /**
     * 设置竞价 eCPM
     * 
     * @param ecpm 竞价 eCPM 值
     * @return 是否已设置
     */
    override fun canRetry(ecpm: Int): Boolean {
        var canRetry = false
        // 仅在 request 满足条件时设置竞价 eCPM
        if (getRequest().isReady) {
            // As in handleError, true is returned even when no ad is stored, since the safe call
            // skips silently.
            rewardVideoAd?.setBidEcpm(ecpm)
            canRetry = true
        }
        return canRetry
    }

    override fun onRelease() {
        super.onRelease()
        // After this, isReady is false and doRequest fails with 500300 until another load
        // succeeds.
        rewardVideoAd = null
    }

    /**
     * 开始加载广告，加载通过 AppScopeProvider 投递执行
     */
    override fun startWithCode(code: String, args: TypedBundle?): Boolean {
        // The block runs later, once AppScopeProvider is ready, so the returned true only means
        // the load was queued and the result arrives through rewardLoadListener.
        AppScopeProvider.instance.runWhenReady {
            PropsStore.instance.log(
                StringDecoder.decode(byteArrayOf(), 182),
                StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 239, StringBuilder(), code)
            )
            // code must parse as a Long; otherwise toLong throws NumberFormatException inside the
            // queued block.
            val scene = KsScene.Builder(code.toLong())
                .build()
            // If the SDK returns no load manager, nothing is loaded and neither onLoaded nor
            // onFailed is called.
            KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, rewardLoadListener)
        }
        return true
    }

    override fun isReady(): Boolean {
        return rewardVideoAd != null
    }

    /**
     * 展示广告
     */
    override fun doRequest(request: RequestBuilder, args: TypedBundle?, host: ViewHost): Boolean {
        PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 97))

        // Uses the same code, 500300, as a load that returns no ads.
        if (rewardVideoAd == null) {
            onError(500300, StringDecoder2.decode(byteArrayOf(), 150))
            return false
        }
        
        // 通过 ActivityTracker 获取当前 Activity
        val activity: Activity? = ActivityTracker.getInstance().currentActivity
        // The ad is shown on whatever Activity ActivityTracker currently holds, not one taken from
        // host.
        if (activity == null) {
            onError(500304, StringDecoder.decode(byteArrayOf(), 172))
            return false
        }

        val config = KsVideoPlayConfig.Builder()
            .showLandscape(false)
            .build()

        // The listener is attached just before showing, so playback callbacks for this show reach
        // this adapter.
        rewardVideoAd?.setRewardAdInteractionListener(rewardInteractionListener)
        rewardVideoAd?.showRewardVideoAd(activity, config)
        return true
    }

    private val rewardLoadListener = object : KsLoadManager.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            val builder = StringBuilder()
            StringBuilderUtils.appendDecoded(byteArrayOf(), 151, builder, code)
            PropsStore.instance.log(
                StringDecoder2.decode(byteArrayOf(), 227),
                StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 22, builder, message)
            )
            // A null or empty SDK message is replaced, so onFailed always receives text.
            val msg = if (message.isNullOrEmpty()) StringDecoder2.decode(byteArrayOf(), 39) else message
            onFailed(code, msg)
        }

        override fun onRewardVideoResult(list: MutableList<KsRewardVideoAd>?) {
            PropsStore.instance.log(StringDecoder2.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 156))
            // A null or empty result counts as a failed load with code 500300.
            if (list.isNullOrEmpty()) {
                onFailed(500300, StringDecoder2.decode(byteArrayOf(), 168))
                return
            }
            // Only the first ad is kept and any others are ignored.
            rewardVideoAd = list[0]
            // ecpm is stored before onLoaded, so code reacting to the load already sees the value
            // through getRetryCount.
            ecpm = rewardVideoAd?.getECPM()
            onLoaded(this@RewardVideoAdapter)
        }

        // Only logs; the adapter treats onRewardVideoResult as the completed load.
        override fun onRewardVideoAdLoad(p0: MutableList<KsRewardVideoAd>?) {
            PropsStore.instance.log(StringDecoder2.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 229))
        }

    }

    private val rewardInteractionListener = object : KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 189), StringDecoder2.decode(byteArrayOf(), 42))
            onAdClick()
        }

        override fun onPageDismiss() {
            PropsStore.instance.log(StringDecoder2.decode(byteArrayOf(), 201), StringDecoder2.decode(byteArrayOf(), 85))
            onAdClose()
        }

        override fun onVideoPlayError(p0: Int, p1: Int) {
            // The first SDK code becomes the error code and both codes end the message joined by
            // '&', so codes 3 and 7 give "3&7".
            onError(p0, "${StringDecoder2.decode(byteArrayOf(), 57)}$p0&$p1")
        }

        override fun onVideoPlayEnd() {
            // Only logs; the end of playback triggers no base-class callback.
            PropsStore.instance.log(StringDecoder2.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 117))
        }

        override fun onVideoPlayStart() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 94), StringDecoder2.decode(byteArrayOf(), 79))
            onVideoStart()
        }

        override fun onVideoSkipToEnd(p0: Long) {
            // Only logs; skipping to the end grants nothing by itself.
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 217), StringDecoder2.decode(byteArrayOf(), 66))
        }

        override fun onRewardStepVerify(p0: Int, p1: Int) {
            // Step verification only logs and grants no reward.
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 113))
        }

        override fun onExtraRewardVerify(p0: Int) {
            // Extra reward verification only logs.
            PropsStore.instance.log(StringDecoder2.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 135))
        }

        override fun onRewardVerify() {
            PropsStore.instance.log(StringDecoder.decode(byteArrayOf(), 104), StringDecoder2.decode(byteArrayOf(), 206))
            // Of all the callbacks, only this one grants the reward through onReward.
            onReward()
        }

    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder2.decode(byteArrayOf(), 225)
    }
}
