/*
 * Wraps a RewardVideoAD from the com.qq.e SDK so it runs under the InterstitialAdBase lifecycle.
 * startWithCode creates and loads the ad once SettingsRegistry's runWhenReady block runs, and
 * keeps it in ad. doRequest later shows that stored ad, and onRelease clears it. The SDK reports
 * progress through listener2, which logs each event and passes load, exposure, close, click,
 * reward and error on to the base class hooks. The ad field is the one shared state: isReady,
 * getRetryCount, handleError and canRetry all read it, so they see null until the ready block has
 * run and again after onRelease.
 */
package ad.interstitial

import com.strings.codec.StringDecoder
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import ad.banner.view.InterstitialAdBase
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.device.props.PropsStore
import app.runtime.AppHelper
import app.ui.host.ViewHost
import app.log.TaggedLogger
import app.util2.StringHelper
import ad.util.crypto.text.cipher.TextCipher

/**
 * 激励视频广告
 */
class RewardVideoAdapter(private val config: RequestParams) : InterstitialAdBase(config) {
    /**
     * Set only inside the runWhenReady block of startWithCode and cleared by onRelease, so null
     * means no ad has been created yet or it was released.
     */
    private var ad: RewardVideoAD? = null

    override fun isReady(): Boolean {
        // Both a stored ad and the SDK's isValid check are needed, so a loaded ad that is no
        // longer valid counts as not ready.
        return ad != null && ad!!.isValid
    }

    override fun doRequest(
        param: RequestBuilder,
        bundle: TypedBundle?,
        host: ViewHost
    ): Boolean {
        TaggedLogger.log(
            PropsStore,
            StringDecoder.decode(byteArrayOf(), 213),
            TextCipher.decode(byteArrayOf(), 43) + getRetryCount()
        )
        // If the ready block of startWithCode has not run yet, or onRelease has cleared ad,
        // nothing is shown: the failure is sent through onError2 with code 500300 and false is
        // returned.
        val rewardVideoAD = ad
            ?: run {
                // 直接回调失败
                onError2(
                    500300,
                    StringDecoder.decode(byteArrayOf(), 33)
                )
                return false
            }
        // Readiness is not checked again here, so callers use isReady for that.
        rewardVideoAD.showAD()
        return true
    }

    override fun onRelease() {
        super.onRelease()
        // After this, isReady returns false and getRetryCount returns -1.
        ad = null
    }

    override fun getRequest(): RequestParams {
        return config
    }

    override fun startWithCode(code: String, bundle: TypedBundle?): Boolean {
        // The true returned below only means the request was scheduled. The ad exists only once
        // this block runs, and the load result arrives later through onADLoad or onError in
        // listener2.
        SettingsRegistry.instance.runWhenReady {
            TaggedLogger.log(
                PropsStore,
                TextCipher.decode(byteArrayOf(), 91),
                StringHelper.appendDecodedStringReturnTwo(byteArrayOf(), 223, StringBuilder(), code)
            )
            val rewardVideoAD = RewardVideoAD(AppHelper.context, code, listener2)
            rewardVideoAD.loadAD()
            // This is assigned right after loadAD is called, so ad is set even if the load fails
            // later.
            ad = rewardVideoAD
        }
        return true
    }

    public override fun handleError(
        errorCode: Int,
        actualCode: Int,
        errorMsg: String
    ): Boolean {
        // Passes the current ad, which may be null, and returns whatever
        // NativeAdHelper.reportBidLoss returns.
        return NativeAdHelper.reportBidLoss(
            ad,
            errorCode,
            actualCode,
            errorMsg
        )
    }

    override fun canRetry(actualCode: Int): Boolean {
        // Passes the current ad, which may be null, and returns the result of reportBidWin
        // unchanged.
        return NativeAdHelper.reportBidWin(
            ad,
            actualCode
        )
    }

    override fun getRetryCount(): Int {
        // doRequest logs this value.
        return if (ad != null) ad!!.getECPM() else -1 // 暂无
    }

    private val listener2 = object : RewardVideoADListener {
        /**
         * 广告加载完成
         */
        override fun onADLoad() {
            TaggedLogger.log(
                PropsStore,
                StringDecoder.decode(byteArrayOf(), 131),
                StringDecoder.decode(byteArrayOf(), 51)
            )
            onLoaded()
        }

        /**
         * 视频素材缓存成功
         */
        override fun onVideoCached() {
            // This only logs. onLoaded in onADLoad stays the only load signal sent to the base
            // class.
            TaggedLogger.log(
                PropsStore,
                TextCipher.decode(byteArrayOf(), 43),
                StringDecoder.decode(byteArrayOf(), 80)
            )
        }

        /**
         * 广告曝光
         */
        override fun onADShow() {
            TaggedLogger.log(
                PropsStore,
                TextCipher.decode(byteArrayOf(), 177),
                TextCipher.decode(byteArrayOf(), 102)
            )
        }

        /**
         * 广告流曝光回调
         */
        override fun onADExpose() {
            TaggedLogger.log(
                PropsStore,
                TextCipher.decode(byteArrayOf(), 249),
                TextCipher.decode(byteArrayOf(), 29)
            )
            onExposure()
        }

        /**
         * 视频播放页关闭回调
         */
        override fun onADClose() {
            TaggedLogger.log(
                PropsStore,
                TextCipher.decode(byteArrayOf(), 175),
                TextCipher.decode(byteArrayOf(), 187)
            )
            onAdClose()
        }

        /**
         * 广告点击
         */
        override fun onADClick() {
            TaggedLogger.log(
                PropsStore,
                TextCipher.decode(byteArrayOf(), 252),
                TextCipher.decode(byteArrayOf(), 84)
            )
            onAdClick()
        }

        /**
         * 视频播放完成回调
         */
        override fun onVideoComplete() {
            // Completion is only logged. onReward is the path that calls onReward2.
            TaggedLogger.log(
                PropsStore,
                StringDecoder.decode(byteArrayOf(), 49),
                TextCipher.decode(byteArrayOf(), 238)
            )
        }

        /**
         * 广告奖励回调
         */
        override fun onReward(map: MutableMap<String, Any>?) {
            TaggedLogger.log(
                PropsStore,
                StringDecoder.decode(byteArrayOf(), 145),
                StringDecoder.decode(byteArrayOf(), 239)
            )
            onReward2()
        }

        /**
         * 广告发生错误
         */
        override fun onError(error: AdError?) {
            // A null error is reported as code 0 with an empty message.
            val errorCode = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            val tag = StringDecoder.decode(byteArrayOf(), 18)
            val builder = StringBuilder()
            StringHelper.appendDecodedInt(byteArrayOf(), 188, builder, errorCode)
            TaggedLogger.log(
                PropsStore,
                tag,
                StringHelper.appendDecodedStringReturn(byteArrayOf(), 169, builder, errorMsg)
            )
            // Before the ad is shown, an error counts as a load failure and goes to onFailed. Once
            // isShown is true it goes through onError2, the same path doRequest uses when there is
            // no ad.
            if (!this@RewardVideoAdapter.isShown) {
                onFailed(errorCode, errorMsg)
            } else {
                onError2(errorCode, errorMsg)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = TextCipher.decode(byteArrayOf(), 98)
    }
}
