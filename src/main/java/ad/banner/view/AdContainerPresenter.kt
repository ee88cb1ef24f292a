/*
 * Puts an ad view into a host's parent container, building each piece once and caching it on the
 * request so later calls reuse it. doRequest logs, then tryShowAd fills in the ad data
 * (params.config), then the holder (params.primaryCallback), then the holder's view, creating each
 * only if it is missing. The view is detached from any old parent, made the only child of the
 * host's parent, and bound to the ad data. Any exception along the way is reported through
 * onError2 with a code, and the call returns false. Subclasses supply the ad data by overriding
 * createAdData or getNativeData, whose default always throws.
 */
package ad.banner.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.holder.FullItemHolder
import app.ui.holder.ListItemHolder
import app.ui.holder.PaddedItemHolder
import app.ui.host.ViewHost
import app.http.params.ActionItem as ApiMessage
import app.binding.generated.mapper.CodedException
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.device.props.PropsStore
import app.throttle.ScaledFrameLayout
import app.config.error.SdkException
import app.init.function.TypedBundle
import app.util3.DensityConverter
import app.text.codec.runtime.core.TextDecoder
import com.shield.strings.StringDecoder

abstract class AdContainerPresenter(private val data: RequestParams) : AdSession(data) {
    override fun getRequest(): RequestParams = data

    abstract override fun isReady(): Boolean

    abstract override fun handleError(
        errorType: Int,
        retryCount: Int,
        fallbackPreview: String,
    ): Boolean

    abstract override fun canRetry(errorCode: Int): Boolean

    abstract override fun getRetryCount(): Int

    override fun doRequest(
        params: RequestBuilder,
        view: TypedBundle?,
        ex: ViewHost,
    ): Boolean {
        // The log entry carries the ad data's priority, which shows as null before the first
        // attempt has set params.config.
        PropsStore.log(
            TextDecoder.decode(byteArrayOf(), 215),
            StringDecoder.decode(byteArrayOf(), 75) + params.config?.priority,
        )
        return tryShowAd(params, ex)
    }

    /**
     * 尝试展示Ad
     *
     * @param params 请求参数
     * @param ex 广告宿主
     * @return 是否成功
     */
    private fun tryShowAd(
        params: RequestBuilder,
        ex: ViewHost,
    ): Boolean {
        try {
            var adObject = params.config
            logAdRequest(params)
            // On the first attempt the ad data is built, tagged with the request's tag, and given
            // a click listener that closes the host, then stored on params.
            if (adObject == null) {
                adObject = createAdData(params, ex)
                adObject.groupName = params.tag
                adObject.onClick = View.OnClickListener { view ->
                    this@AdContainerPresenter.handleCloseClick(ex, view)
                }
                params.config = adObject
            }

            var holderCallback = params.primaryCallback
            if (holderCallback == null) {
                // Priority 4 selects a padded holder and any other value a full one, unless the
                // request already presets the matching callback.
                holderCallback = getOrCreateContainer(params, adObject)
                params.primaryCallback = holderCallback
            }

            var canView = holderCallback.getView()
            if (canView == null) {
                // The host's activity is used as the Context when present, otherwise the request's
                // default context.
                val context = ex.activity
                canView =
                    buildAdView(
                        context ?: params.contextOrDefault,
                        holderCallback,
                        adObject,
                    )
                holderCallback.setView(canView)
            }

            val v = canView
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that still has one, so it is detached first.
            if (v.parent is ViewGroup) {
                val parent = v.parent as ViewGroup
                parent.removeView(canView)
            }
            // Clearing the host parent leaves the ad as its only child; when ex.parent is null
            // both calls are skipped and true is still returned.
            ex.parent?.removeAllViews()
            ex.parent?.addView(canView)
            // A view built by buildAdView is always a ScaledFrameLayout, but a view cached on the
            // holder may not be a ViewGroup.
            if (canView is ViewGroup) {
                holderCallback.bindData(adObject)
            }
            return true
        } catch (e: Exception) {
            PropsStore.warn(StringDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 244), e)
            // A CodedException keeps its own code and any other exception maps to 500303; the
            // exception message, or an empty string, goes into the report.
            val code = if (e is CodedException) e.errorCode else 500303
            onError2(code, TextDecoder.decode(byteArrayOf(), 121) + (e.message ?: "") + ']')
            return false
        }
    }

    private fun handleCloseClick(
        ex: ViewHost,
        action: View,
    ) {
        ex.close()
        onAdClose()
    }

    /**
     * 构建广告视图并包装缩放容器
     */
    private fun buildAdView(
        context: Context,
        holderCallback: ListItemHolder,
        adObject: ApiMessage,
    ): View {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val feedContainer: ViewGroup =
            ScaledFrameLayout(context).apply {
                setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2))
            }

        val feedView = holderCallback.createViewWithParent(context, feedContainer, adObject)
        // The inner view's padding moves onto the wrapper and is zeroed on the inner view, so the
        // spacing sits outside the scaled content instead of being counted twice.
        feedContainer.setPadding(
            feedView.getPaddingStart(),
            feedView.getPaddingTop(),
            feedView.getPaddingEnd(),
            feedView.getPaddingBottom(),
        )
        feedView.setPadding(0, 0, 0, 0)

        (feedContainer as ScaledFrameLayout).setContent(feedView, adObject.rank, adObject.count, adObject.priority)
        // For priority other than 4, an extra holder view, if there is one, is pinned with gravity
        // 8388693 (Gravity.BOTTOM | Gravity.END), wrapped width and a 14dp height.
        if (adObject.priority != 4) {
            val createView = holderCallback.createView(context, adObject)
            if (createView != null) {
                val params = FrameLayout.LayoutParams(-2, DensityConverter.dpToPx(context, 14f))
                params.gravity = 8388693
                feedContainer.addView(createView, params)
            }
        }
        return feedContainer
    }

    /**
     * 获取或创建容器Holder
     */
    private fun getOrCreateContainer(
        requestDatabase: RequestBuilder,
        adObject: ApiMessage,
    ): ListItemHolder =
        if (adObject.priority == 4) {
            requestDatabase.fallbackCallback ?: PaddedItemHolder()
        } else {
            requestDatabase.overrideCallback ?: FullItemHolder()
        }

    /**
     * 创建广告数据对象
     *
     * @param params 请求参数
     * @param ex 广告宿主
     * @return 创建的ApiMessage实例
     */
    @Throws(CodedException::class, SdkException::class)
    open fun createAdData(
        params: RequestBuilder,
        ex: ViewHost,
    ): ApiMessage = getNativeData(params)

    companion object {
        @JvmField
        val LOG_TAG: String = TextDecoder.decode(byteArrayOf(), 238)
    }

    /**
     * Called at the start of every display attempt, before any missing piece is built.
     */
    open fun logAdRequest(params: RequestBuilder) {
        PropsStore.log(StringDecoder.decode(byteArrayOf(), 19), TextDecoder.decode(byteArrayOf(), 5))
    }

    /**
     * With no override this always throws SdkException, which tryShowAd catches and reports
     * through onError2.
     */
    @Deprecated("use getNativeData2")
    @Throws(CodedException::class, SdkException::class)
    open fun getNativeData(params: RequestBuilder): ApiMessage = throw SdkException(StringDecoder.decode(byteArrayOf(), 174))
}
