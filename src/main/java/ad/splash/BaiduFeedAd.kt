/*
 * Wraps the Baidu native feed-ad SDK behind AdContainerPresenter. startWithCode queues a load that
 * runs once the init service is ready, and feedAdListener keeps the first returned NativeResponse,
 * parses its eCPM and reports onLoaded or onFailed. getNativeData turns the stored response into
 * an ActionItem whose consumer later binds a holder's views to interactionListener, which forwards
 * exposure, click and exposure-failure events. handleError and canRetry pass bidding results to
 * the stored response, and onRelease clears it so isReady turns false.
 */
package ad.splash

import android.view.View
import ad.banner.view.AdContainerPresenter
import app.ui.holder.ItemHolderBase
import app.device.props.PropsStore.AdLogLevel as Logger
import app.init.function.ValueConsumer
import app.http.params.ActionItem
import app.binding.generated.mapper.CodedException
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.function.TypedBundle
import app.init.service.impl.ImplInitService
import app.init.service.impl.NativeAdViewFactory
import app.runtime.AppHelper
import app.text.codec.base.impl.TextDecoder
import app.text.concat.util.StringBuilderUtils
import app.util.log.w
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.XNativeView
import com.q.bdo.StringDecoder

class BaiduFeedAd(private val request: RequestParams) : AdContainerPresenter(request) {
    /**
     * Null until onNativeLoad gets at least one ad, and null again after onRelease; isReady,
     * getNativeData, the bound consumer and both bidding callbacks all read this field.
     */
    private var nativeResponse: NativeResponse? = null

    override fun isReady(): Boolean = nativeResponse != null

    override fun onRelease() {
        super.onRelease()
        nativeResponse = null
    }

    override fun getRequest(): RequestParams {
        return request
    }

    private val feedAdListener = object : BaiduNativeManager.FeedAdListener {
        override fun onNativeLoad(loadedAds: List<NativeResponse>?) {
            Logger.w(logTag, StringDecoder.decode(byteArrayOf(), 80))
            // A null or empty list fails with 500302 and leaves any earlier nativeResponse in
            // place.
            if (loadedAds.isNullOrEmpty()) {
                onFailed(
                    500302,
                    TextDecoder.decode(byteArrayOf(), 162))
                return
            }
            // Only the first ad is kept; any further ads in the list are ignored.
            nativeResponse = loadedAds[0]
            val eCPMLevel = nativeResponse?.eCPMLevel
            Logger.w(
                logTag, StringBuilderUtils.appendString(byteArrayOf(), 92, StringBuilder(), eCPMLevel))
            // eCPM is set only for a non-empty level, so a level of "120" gives 120, while null or
            // "" leaves eCPM unchanged.
            if (!eCPMLevel.isNullOrEmpty()) {
                eCPM = eCPMLevel.toInt()
            }
            onLoaded(this@BaiduFeedAd)
        }

        override fun onNativeFail(reasonCode: Int, message: String?) {
            Logger.w(
                logTag, TextDecoder.decode(byteArrayOf(), 52))
            onFailed(
                reasonCode,
                message ?: TextDecoder.decode(byteArrayOf(), 95))
        }

        override fun onNoAd(reasonCode: Int, message: String?) {
            val builder = StringBuilder()
            StringBuilderUtils.appendInt(byteArrayOf(), 235, builder, reasonCode)
            Logger.w(logTag, StringBuilderUtils.appendString(byteArrayOf(), 165, builder, message))
            onFailed(
                reasonCode, message?.ifEmpty { null } ?: TextDecoder.decode(byteArrayOf(), 201))
        }

        override fun onLpClosed() {
            Logger.w(logTag, TextDecoder.decode(byteArrayOf(), 47))
        }

        override fun onVideoDownloadFailed() {
            Logger.w(logTag, TextDecoder.decode(byteArrayOf(), 31))
        }

        override fun onVideoDownloadSuccess() {
            Logger.w(
                logTag, TextDecoder.decode(byteArrayOf(), 26))
        }
    }

    override fun logAdRequest(param: RequestBuilder) {
        super.logAdRequest(param)
        Logger.w(logTag, TextDecoder.decode(byteArrayOf(), 22))
        // Without a config there is nothing to render, so the method ends after the base call.
        if (param.config == null) {
            return
        }
        Logger.w(logTag, StringDecoder.decode(byteArrayOf(), 150) + (param.config == null))
        val type = param.config?.priority ?: -1
        // Only items of type 3 (video material) carry a view that needs rendering
        if (type != 3) {
            Logger.w(logTag, StringDecoder.decode(byteArrayOf(), 61) + type)
            return
        }
        // The safe cast turns a missing view or one of another type into null, and render is then
        // skipped.
        val baiduView = param.config?.view as? XNativeView
        Logger.w(logTag, TextDecoder.decode(byteArrayOf(), 54) + (baiduView == null))
        baiduView?.render()
        Logger.w(logTag, StringDecoder.decode(byteArrayOf(), 115))
    }

    private val interactionListener = object : NativeResponse.AdInteractionListener {
        override fun onADExposureFailed(reasonCode: Int) {
            Logger.w(
                logTag, StringDecoder.decode(byteArrayOf(), 134))
            // Exposure failure goes to routeAdError with the SDK's reason code rather than to
            // onFailed.
            routeAdError(reasonCode, StringDecoder.decode(byteArrayOf(), 102))
        }

        override fun onADExposed() {
            Logger.w(
                logTag, TextDecoder.decode(byteArrayOf(), 78))
            onExposure()
        }

        override fun onAdClick() {
            Logger.w(logTag, StringDecoder.decode(byteArrayOf(), 168))
            this@BaiduFeedAd.onAdClick()
        }

        override fun onAdUnionClick() {
            Logger.w(
                logTag, TextDecoder.decode(byteArrayOf(), 11))
        }

        override fun onADStatusChanged() {
            Logger.w(
                logTag, TextDecoder.decode(byteArrayOf(), 227))
        }
    }

    @Throws(CodedException::class)
    override fun getNativeData(param: RequestBuilder): ActionItem {
        Logger.w(logTag, TextDecoder.decode(byteArrayOf(), 230))
        // Calling this before a successful load, or after onRelease, throws CodedException 500300.
        val response = nativeResponse
            ?: throw CodedException(500300, TextDecoder.decode(byteArrayOf(), 160))
        val title = response.title ?: ""
        val description = response.desc ?: ""
        val imageUrl = response.iconUrl ?: ""
        val action = StringDecoder.decode(byteArrayOf(), 92)
        put(StringDecoder.decode(byteArrayOf(), 22), title)
        put(StringDecoder.decode(byteArrayOf(), 137), description)
        val materialType = response.materialType
            ?: NativeResponse.MaterialType.NORMAL
        // VIDEO maps to 3; every other type, including a missing one treated as NORMAL, maps to 1.
        val imageType = when (materialType) {
            NativeResponse.MaterialType.VIDEO -> 3
            else -> 1
        }
        Logger.w(logTag, TextDecoder.decode(byteArrayOf(), 177) + response.materialType)
        val images = response.multiPicUrls
        val baiduAdLogo = NativeAdViewFactory.createView(response)
        val builder = StringBuilder()
        StringBuilderUtils.appendInt(byteArrayOf(), 216, builder, imageType)
        Logger.w(logTag, builder.append(TextDecoder.decode(byteArrayOf(), 183)).append(baiduAdLogo).toString())
        val nativeAdData = ActionItem(
            0, title, description, baiduAdLogo, imageType, images, action, imageUrl)
        nativeAdData.iconUrl = response.baiduLogoUrl
        // The consumer reads nativeResponse when a holder is bound, not when this item is built,
        // so binding after onRelease registers nothing.
        nativeAdData.consumer = ValueConsumer { holder: ItemHolderBase ->
            val currentResponse = nativeResponse
            currentResponse?.registerViewForInteraction(
                holder.container,
                holder.tagViews,
                holder.actionViews,
                interactionListener)
            // The cover view's click goes to whatever onClick is set on nativeAdData at click
            // time; if none is set, the click does nothing.
            holder.coverView?.setOnClickListener { v: View? ->
                nativeAdData.onClick?.onClick(v)
            }
            Unit
        }
        return nativeAdData
    }

    private var eCPM: Int? = null

    /**
     * Returns the eCPM parsed in onNativeLoad, or -1 when none was parsed.
     */
    override fun getRetryCount(): Int = eCPM ?: -1

    override fun startWithCode(code: String, params: TypedBundle?): Boolean {
        // The load is deferred until the init service is ready, and true is returned at once, so
        // the result says nothing about load success; the outcome arrives through feedAdListener.
        ImplInitService.INSTANCE.runWhenReady {
            Logger.w(
                logTag, StringDecoder.decode(byteArrayOf(), 37))
            val baiduNativeManager = BaiduNativeManager(
                AppHelper.context,
                code)
            val parameters = RequestParameters.Builder().build()
            baiduNativeManager.loadFeedAd(parameters, feedAdListener)
        }
        return true
    }

    override fun handleError(code: Int, debug: Int, msg: String): Boolean {
        var result = false
        // Reports the code as a bidding failure only when the request is ready; the result is true
        // then even if no response is stored, since the call on nativeResponse is skipped when it
        // is null.
        if (request.isReady) {
            nativeResponse?.biddingFail("$code")
            result = true
        }
        return result
    }

    override fun canRetry(retryPrice: Int): Boolean {
        var result = false
        // Same gate as handleError, but reports retryPrice as a bidding win, so canRetry(150) on a
        // ready request sends "150".
        if (request.isReady) {
            nativeResponse?.biddingSuccess("$retryPrice")
            result = true
        }
        return result
    }

    companion object {
        /**
         * One tag shared by every instance and used by all log calls in both listeners.
         */
        val logTag: String = StringDecoder.decode(byteArrayOf(), 171)
    }
}
