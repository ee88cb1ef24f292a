/*
 * Wraps a native express ad from the com.qq.e SDK as an AdContainerPresenter. startWithCode defers
 * loadAd until SettingsRegistry is ready, and loadAd requests one 320 by 180 ad with adListener as
 * its callback. adListener keeps the first returned view in nativeView and forwards load, click,
 * exposure, close and failure events to the base class hooks. After a load, getNativeData attaches
 * mediaListener, asks the view to render and returns it inside an ActionItem. The bid reporting
 * and price methods read the same nativeView, and destroy clears both SDK references.
 */
package app.ad.core.interstitial

import ad.banner.view.AdContainerPresenter
import app.init.function.TypedBundle
import app.device.props.PropsStore as BD
import app.http.params.ActionItem
import app.http.params.RequestBuilder as AdContainerHolder
import app.http.params.RequestParams as AdRequest
import app.binding.generated.mapper.CodedException
import ad.interstitial.NativeAdHelper
import ad.interstitial.SettingsRegistry
import app.runtime.AppHelper
import app.text.builder.support.DecodedAppender
import app.text.codec.base.impl.StringDecoder
import app.log.TaggedLogger as Logger
import com.q.strings.StringDecoder2
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError

/**
 * 广点通信息流容器
 *
 * @property nativeView 原生视图
 */
class Resource(private val config: AdRequest) : AdContainerPresenter(config) {

    /**
     * Set only in onADLoaded and cleared in destroy, so every reader here sees null before a load
     * finishes or after destroy.
     */
    private var nativeView: NativeExpressADView? = null
    /**
     * Holds the loader created by loadAd so it stays referenced after the request is sent; destroy
     * drops it.
     */
    private var nativeAd: NativeExpressAD? = null

    /**
     * Together with adHeight, this is passed to ADSize in loadAd, so each request asks for a 320
     * by 180 slot.
     */
    private val adWidth = 320
    private val adHeight = 180

    /**
     * 返回内部包裹的请求对象
     *
     * @return AdRequest
     */
    override fun getRequest(): AdRequest = config

    /**
     * 返回当前是否已经加载成功
     *
     * @return Boolean
     */
    override fun isReady(): Boolean {
        // Comparing with true means a missing view or a null validity flag reads as not ready
        // instead of throwing.
        return (nativeView?.isValid == true)
    }

    /**
     * 释放广告资源
     */
    override fun destroy() {
        // The base cleanup runs first; nulling the fields afterwards makes a later getNativeData
        // throw and getRetryCount return -1.
        super.destroy()
        nativeView?.destroy()
        nativeView = null
        nativeAd = null
    }

    /**
     * 开始加载广告的特定实现
     *
     * @param code 广告id
     * @param extra 附加信息
     * @return 是否能开始加载
     */
    override fun startWithCode(code: String, extra: TypedBundle?): Boolean {
        // The load may run later, once the registry is ready, so true is returned at once and the
        // outcome arrives only through the adListener callbacks.
        SettingsRegistry.instance.runWhenReady {
            loadAd(code, this@Resource)
        }
        return true
    }

    /**
     * 上报竞价失败
     *
     * @param code 异常码
     * @param price 价格
     * @param msg 异常信息
     * @return Boolean
     */
    override fun handleError(code: Int, price: Int, msg: String): Boolean {
        // Passes the possibly null view straight to NativeAdHelper and returns its answer
        // unchanged.
        return NativeAdHelper.reportBidLoss(nativeView, code, price, msg)
    }

    /**
     * 上报竞价成功
     *
     * @param price 当前价格
     * @return Boolean
     */
    override fun canRetry(price: Int): Boolean {
        // Same delegation as handleError, here for the winning price.
        return NativeAdHelper.reportBidWin(nativeView, price)
    }

    /**
     * 得到出价 单位为分
     *
     * @return -1表示没有出价数据
     */
    override fun getRetryCount(): Int {
        // Reads ecpm from the view's bound data; before onADLoaded, after destroy or when no data
        // is bound, the chain yields -1.
        return nativeView?.boundData?.ecpm ?: -1
    }

    /**
     * 返回广告数据
     *
     * @param container 包裹广告视图
     * @return ActionItem
     */
    @Throws(CodedException::class)
    override fun getNativeData(container: AdContainerHolder): ActionItem {
        // With no loaded view, this throws with code 500300.
        val data = nativeView ?: throw CodedException(500300, StringDecoder.decode(byteArrayOf(), 200))

        // A view without bound data fails with the same code 500300, so callers cannot tell the
        // two cases apart by code.
        if (data.boundData == null) {
            throw CodedException(500300, StringDecoder2.decode(byteArrayOf(), 251))
        }

        // The media listener is attached before render is requested; the render outcome comes back
        // through onRenderSuccess or onRenderFail.
        data.setMediaListener(mediaListener)
        data.render()

        // Only the view carries data here; every other argument is a fixed constant.
        val apk = ActionItem(0, "", "", data, 4, null, "", "")

        return apk
    }

    /**
     * Handed to the SDK in loadAd; every callback logs first, and most then forward into the base
     * class.
     */
    private val adListener = object : NativeExpressAD.NativeExpressADListener {

        /**
         * 广告点击时触发
         *
         * @param view 广告
         */
        override fun onADClicked(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 152))
            this@Resource.onAdClick()
        }

        /**
         * 广告关闭时触发
         *
         * @param view 广告
         */
        override fun onADClosed(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 9))
            this@Resource.onAdClose()
        }

        /**
         * 广告曝光时触发
         *
         * @param view 广告
         */
        override fun onADExposure(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 70))
            this@Resource.onAdExposure()
        }

        /**
         * 广告离开应用时触发
         *
         * @param view 广告
         */
        override fun onADLeftApplication(view: NativeExpressADView?) {
            // Leaving the application is only logged and calls no base class hook.
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 158))
        }

        /**
         * 广告加载成功回调
         *
         * @param view 传入广告
         */
        override fun onADLoaded(view: MutableList<NativeExpressADView>?) {
            // A null list is logged with the text null in place of a count.
            val msg = "${StringDecoder.decode(byteArrayOf(), 171)}${view?.size}"
            Logger.log(BD, StringDecoder.decode(byteArrayOf(), 165), msg)

            // 保存广告view
            nativeView = view?.firstOrNull()

            // A null or empty list counts as a failed load with code -1; a list with several views
            // keeps only the first.
            if (nativeView != null) {
                this@Resource.onAdLoaded()
            } else {
                this@Resource.onAdLoadFailed(-1, StringDecoder2.decode(byteArrayOf(), 180))
            }
        }

        /**
         * 广告加载失败回调
         *
         * @param e 传入错误
         */
        override fun onNoAD(e: AdError?) {
            // With a null error, the failure is reported with code 0 and an empty message.
            val code = e?.errorCode ?: 0
            val msg = e?.errorMsg ?: ""
            val title = StringDecoder.decode(byteArrayOf(), 5)
            val builder = StringBuilder()
            DecodedAppender.appendNumber(byteArrayOf(), 22, builder, code)
            Logger.log(BD, title, DecodedAppender.appendText(byteArrayOf(), 26, builder, msg))

            // isLoaded decides how this is routed: before a successful load it becomes a load
            // failure, and afterwards it becomes a render failure.
            if (!this@Resource.isLoaded()) {
                this@Resource.onAdLoadFailed(code, msg)
            } else {
                this@Resource.onAdRenderFailed(code, msg)
            }
        }

        /**
         * 模版渲染失败
         *
         * @param view 广告
         */
        override fun onRenderFail(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder.decode(byteArrayOf(), 54), StringDecoder2.decode(byteArrayOf(), 48))
            // Render failures always carry code -1 because the callback provides no error.
            this@Resource.onAdRenderFailed(-1, StringDecoder2.decode(byteArrayOf(), 13))
        }

        /**
         * 渲染成功
         *
         * @param view 广告
         */
        override fun onRenderSuccess(view: NativeExpressADView?) {
            // Success is only logged; readiness is still judged by isValid in isReady.
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 165))
        }
    }

    /**
     * 视频播放监听
     */
    class NativeMediaListener : NativeExpressMediaListener {
        /**
         * 视频缓存成功回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoCached(view: NativeExpressADView?) {
            // Each callback in this listener only logs; none changes state or calls into the
            // container.
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 141))
        }

        /**
         * 视频播放完成回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoComplete(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 172), StringDecoder.decode(byteArrayOf(), 168))
        }

        /**
         * 当视频播放错误时触发该回调
         *
         * @param view     NativeExpressADView
         * @param adError  错误描述
         */
        override fun onVideoError(view: NativeExpressADView?, adError: AdError?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 197))
        }

        /**
         * 视频初始化回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoInit(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 149), StringDecoder2.decode(byteArrayOf(), 217))
        }

        /**
         * 视频加载回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoLoading(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 81))
        }

        /**
         * 视频播放页关闭回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoPageClose(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 120))
        }

        /**
         * 视频播放页打开回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoPageOpen(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder.decode(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 136))
        }

        /**
         * 暂停时触发
         *
         * @param view NativeExpressADView
         */
        override fun onVideoPause(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 216))
        }

        /**
         * 视频准备完成的回调
         *
         * @param view NativeExpressADView
         * @param duration 视频总时长  单位：ms
         */
        override fun onVideoReady(view: NativeExpressADView?, duration: Long) {
            Logger.log(BD, StringDecoder.decode(byteArrayOf(), 73), StringDecoder2.decode(byteArrayOf(), 213))
        }

        /**
         * 视频开始播放回调
         *
         * @param view NativeExpressADView
         */
        override fun onVideoStart(view: NativeExpressADView?) {
            Logger.log(BD, StringDecoder2.decode(byteArrayOf(), 250), StringDecoder2.decode(byteArrayOf(), 149))
        }
    }

    /**
     * One instance per container, attached to the view in getNativeData.
     */
    private val mediaListener = NativeMediaListener()

    companion object {

        // JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val logTag: String = StringDecoder2.decode(byteArrayOf(), 80)

        /**
         * 加载广告数据
         *
         * @param code 广告id
         * @param container 容器包装
         */
        private fun loadAd(code: String, container: Resource) {

            // Logs the start of the request together with the ad id.
            val title = StringDecoder2.decode(byteArrayOf(), 197)
            val builder = StringBuilder()
            Logger.log(BD, title, DecodedAppender.appendValue(byteArrayOf(), 40, builder, code))

            // Passing this container's adListener routes every result of this request back to the
            // same container.
            val nativeAd = NativeExpressAD(
                AppHelper.context,
                ADSize(container.adWidth, container.adHeight),
                code,
                container.adListener)

            // The video options are set on the loader before loadAD sends the request.
            nativeAd.setVideoOption(VideoOption.Builder()
                .setAutoPlayPolicy(0) // WIFI 网络条件下自动播放视频
                .setAutoPlayMuted(true) // 设置自动播放是否为静音模式
                .build())

            // Requests a single ad, which matches onADLoaded keeping only the first view.
            nativeAd.loadAD(1)

            // The loader is stored only after the request has been sent.
            container.nativeAd = nativeAd
        }
    }

}
