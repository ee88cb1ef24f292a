/*
 * Adapts a Baidu rewarded-video ad to the InterstitialAdBase lifecycle. startWithCode creates and
 * loads the RewardVideoAd once the init service is ready, and doRequest plays it. The listener
 * logs every SDK event and passes load, show, click, close, failure and reward events on to the
 * base class. The rewardVideoAd and ecpm8 fields are shared by the listener and the overrides, so
 * doRequest, isReady, handleError and canRetry reach a live ad only after startWithCode has run.
 */
package ad.splash

import ad.banner.view.InterstitialAdBase
import app.device.props.PropsStore
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.init.service.impl.ImplInitService
import app.runtime.AppHelper
import app.ui.host.ViewHost
import app.util.codec.TextDecoder
import app.util2.StringBuilderUtils
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.q.bdo.StringDecoder

class RewardVideoAdapter(request: RequestParams) : InterstitialAdBase(request) {

    /**
     * Receives the SDK callbacks for the ad built in startWithCode.
     */
    private val listener8 = object : RewardVideoAd.RewardVideoAdListener {
        override fun onAdClose(playScale: Float) {
            PropsStore.props.log(TextDecoder.decode(byteArrayOf(),238), TextDecoder.decode(byteArrayOf(),142))
            onAdClose()
        }

        override fun onVideoDownloadSuccess() {
            PropsStore.props.log(TextDecoder.decode(byteArrayOf(),42), TextDecoder.decode(byteArrayOf(),25))
        }

        override fun playCompletion() {
            PropsStore.props.log(StringDecoder.decode(byteArrayOf(),206), TextDecoder.decode(byteArrayOf(),205))
        }

        override fun onVideoDownloadFailed() {
            PropsStore.props.log(StringDecoder.decode(byteArrayOf(),106), StringDecoder.decode(byteArrayOf(),121))
        }

        override fun onAdSkip(playScale: Float) {
            PropsStore.props.log(StringDecoder.decode(byteArrayOf(),200), StringDecoder.decode(byteArrayOf(),50))
            // A skip is reported through onAdClose, the same as a normal close, so the base class
            // sees one way for the ad to end.
            onAdClose()
        }

        override fun onAdLoaded() {
            PropsStore.props.log(TextDecoder.decode(byteArrayOf(),236), TextDecoder.decode(byteArrayOf(),44))
            // ecpmLevel is a string, and null becomes empty. An empty level leaves ecpm8 at null,
            // while "350" sets it to 350. It is stored before onLoaded, so the price is already
            // set when the base class handles the load.
            val ecpm = rewardVideoAd?.ecpmLevel ?: ""
            if (ecpm.isNotEmpty())
                ecpm8 = ecpm.toInt()
            onLoaded(this@RewardVideoAdapter)
        }

        override fun onAdShow() {
            PropsStore.props.log(StringDecoder.decode(byteArrayOf(),183), TextDecoder.decode(byteArrayOf(),203))
            onShow()
        }

        override fun onAdClick() {
            PropsStore.props.log(StringDecoder.decode(byteArrayOf(),47), TextDecoder.decode(byteArrayOf(),101))
            // The adapter's own click callback, not this listener method
            this@RewardVideoAdapter.onAdClick()
        }

        override fun onAdFailed(message: String?) {
            PropsStore.props.log(TextDecoder.decode(byteArrayOf(),144),
                StringBuilderUtils.appendDecoded(byteArrayOf(),87, StringBuilder(), message))
            // Failures always use code -1. A null SDK message is replaced by a fixed decoded text.
            onFailed(-1, message ?: StringDecoder.decode(byteArrayOf(),142))
        }

        override fun onRewardVerify(rewardVerify: Boolean) {
            PropsStore.props.log(StringDecoder.decode(byteArrayOf(),41), TextDecoder.decode(byteArrayOf(),181))
            // onReward fires only on a true verification. A false result is only logged.
            if (rewardVerify)
                onReward()
        }
    }

    private var rewardVideoAd: RewardVideoAd? = null
    private var ecpm8: Int? = null

    /*
    * startWithCode 开始加载，广告价格在 onAdLoaded 中获取。
    * isReady 能够返回是否加载完成了。
    * doRequest 展示已加载的广告。
    * */
    override fun doRequest(request: RequestBuilder, bundle: TypedBundle?, host: ViewHost): Boolean {
        PropsStore.props.log(TextDecoder.decode(byteArrayOf(),10), StringDecoder.decode(byteArrayOf(),9))
        // If no ad has been created yet, nothing is shown, but true is still returned.
        rewardVideoAd?.show()
        return true
    }

    override fun startWithCode(code: String, bundle: TypedBundle?): Boolean {
        // Creation and loading are deferred, so true only means the work was scheduled. Load
        // results arrive later through onAdLoaded or onAdFailed.
        ImplInitService.INSTANCE.runWhenReady {
            PropsStore.props.log(TextDecoder.decode(byteArrayOf(),49), TextDecoder.decode(byteArrayOf(),14))
            rewardVideoAd = RewardVideoAd(AppHelper.context, code, listener8,
                false)
            rewardVideoAd?.load()
        }
        return true
    }

    override fun isReady(): Boolean {
        return rewardVideoAd?.isReady ?: false
    }

    override fun onRelease() {
        super.onRelease()
        // Once the reference is dropped, isReady returns false and doRequest shows nothing.
        rewardVideoAd = null
    }

    override fun getRetryCount(): Int {
        // Returns the ecpm level parsed in onAdLoaded, or -1 when the SDK reported none.
        return ecpm8 ?: -1
    }

    override fun handleError(code: Int, subCode: Int, message: String): Boolean {
        // The loss is reported only when the request is ready, with the code sent as text (for
        // example 3 becomes "3"). The return value tells whether it was reported.
        return if (getRequest().isReady) {
            rewardVideoAd?.biddingFail(code.toString())
            true
        } else {
            false
        }
    }

    override fun canRetry(price: Int): Boolean {
        return if (getRequest().isReady) {
            // The same gate applies here: the win is reported with the price as text (500 becomes
            // "500") only when the request is ready.
            rewardVideoAd?.biddingSuccess(price.toString())
            true
        } else {
            false
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(),217)
    }
}
