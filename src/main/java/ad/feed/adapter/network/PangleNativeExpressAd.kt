/*
 * Loads one Pangle native express ad for a feed slot and passes its load, show, click and close
 * events to the base presenter. startWithCode waits for AdConfigurator and then calls
 * loadNativeAd. The SDK answers on loadListener, which keeps the first ad and its price and
 * attaches interactionListener. getNativeData only works after a successful load: it renders the
 * ad and returns a hidden placeholder ActionItem, whose consumer later moves the express view into
 * a holder's container. expressAd is the shared state read by isReady, the bidding methods and
 * onRelease.
 */
package ad.feed.adapter.network

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.q.bdo.StringDecoder
import app.log.log
import app.device.props.PropsStore
import app.http.params.ActionItem
import app.binding.generated.mapper.CodedException
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.service.ads.AdConfigurator
import app.config.error.ActivityTracker
import app.runtime.AppHelper
import app.init.function.ValueConsumer
import app.ui.holder.ItemHolderBase
import app.init.function.TypedBundle
import app.text.codec.bytes.TextDecoder
import app.text.format.bytes.TextAppender
import ads.reflect.parser.AdSlotInspector
import ad.banner.view.AdContainerPresenter

class PangleNativeExpressAd(
    private val request: RequestParams,
) : AdContainerPresenter(request) {

    private var adNative: TTAdNative? = null
    private var expressAd: TTNativeExpressAd? = null
    /**
     * Stays null until a load supplies an Int price; getRetryCount turns null into -1.
     */
    private var biddingPrice: Int? = null

    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), 46)

        /**
         * Asks for a single ad with an accepted express size of 380 by 0 and an image size of 640
         * by 320; the result arrives later on instance.loadListener.
         */
        private fun loadNativeAd(instance: PangleNativeExpressAd, adUnitId: String) {
            log(
                PropsStore.instance,
                TAG,
                StringDecoder.decode(byteArrayOf(), 242),
            )
            val ctx = AppHelper.context
            val native = TTAdSdk.getAdManager().createAdNative(ctx)
            instance.adNative = native
            val slot = AdSlot.Builder()
                .setCodeId(adUnitId)
                .setExpressViewAcceptedSize(380f, 0f)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build()
            native?.loadNativeExpressAd(slot, instance.loadListener)
        }

        private fun attachExpressView(
            expressView: View,
            ad: TTNativeExpressAd,
            adView: ActionItem,
            holder: ItemHolderBase,
        ) {
            // Without a container the view is not attached and no dislike callback is set.
            val container = holder.getContainer() ?: return
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            // A View can have only one parent and addView throws if it already has one, so the
            // view is detached first, for example when another holder shows the same ad again.
            val oldParent = expressView.parent
            if (oldParent != null) {
                (oldParent as ViewGroup).removeView(expressView)
            }
            container.addView(expressView, params)
            // The dislike callback is registered only while an activity is current.
            val act = ActivityTracker.lazyInstance.currentActivity
            if (act != null) {
                ad.setDislikeCallback(act, DislikeCallback(adView))
            }
        }
    }

    /**
     * Adds the resolved value and token through appendField only when they are non-empty; a null
     * ad or an unresolved result adds nothing.
     */
    private fun reportMediaExtras(ad: Any?) {
        if (ad == null) return
        val info = AdSlotInspector.resolveAdResult(ad) ?: return
        if (info.getValue().isNotEmpty()) {
            appendField(
                TextDecoder.decode(byteArrayOf(), 43),
                info.getValue(),
            )
        }
        if (info.getToken().isNotEmpty()) {
            appendField(
                StringDecoder.decode(byteArrayOf(), 56),
                info.getToken(),
            )
        }
    }

    /**
     * Logs each dislike event; a selection is passed to the ActionItem's own onClick with its
     * view.
     */
    class DislikeCallback(
        val adView: ActionItem,
    ) : TTAdDislike.DislikeInteractionCallback {
        override fun onCancel() {
            log(
                PropsStore.instance,
                TAG,
                TextDecoder.decode(byteArrayOf(), 48),
            )
        }

        override fun onSelected(position: Int, value: String?, isFilter: Boolean) {
            val builder = StringBuilder()
            // The log line is built from position and isFilter.
            TextAppender.appendDecoded(byteArrayOf(), 158, builder, position)
            log(
                PropsStore.instance,
                TAG,
                builder.append(TextDecoder.decode(byteArrayOf(), 25)).append(isFilter).append(']').toString(),
            )
            adView.onClick?.onClick(adView.view)
        }

        override fun onShow() {
            log(
                PropsStore.instance,
                TAG,
                TextDecoder.decode(byteArrayOf(), 193),
            )
        }
    }

    /**
     * Click, show and dismiss go to onAdClick, onShown and onAdClose; render success and failure
     * are only logged.
     */
    private val interactionListener = object : TTNativeExpressAd.AdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            log(
                PropsStore.instance,
                TAG,
                TextDecoder.decode(byteArrayOf(), 200),
            )
            this@PangleNativeExpressAd.onAdClick()
        }

        override fun onAdShow(view: View?, type: Int) {
            log(
                PropsStore.instance,
                TAG,
                TextDecoder.decode(byteArrayOf(), 101),
            )
            this@PangleNativeExpressAd.onShown()
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            log(
                PropsStore.instance,
                TAG,
                TextDecoder.decode(byteArrayOf(), 79),
            )
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            log(
                PropsStore.instance,
                TAG,
                StringDecoder.decode(byteArrayOf(), 162),
            )
        }

        override fun onAdDismiss() {
            log(
                PropsStore.instance,
                TAG,
                TextDecoder.decode(byteArrayOf(), 212),
            )
            this@PangleNativeExpressAd.onAdClose()
        }
    }

    private val loadListener = object : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, msg: String?) {
            // A null or empty SDK message is replaced by fixed text, so onLoadFailed always gets a
            // reason.
            if (msg == null || msg.isEmpty()) {
                this@PangleNativeExpressAd.onLoadFailed(code, StringDecoder.decode(byteArrayOf(), 192))
            } else {
                this@PangleNativeExpressAd.onLoadFailed(code, msg)
            }
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            // An empty list counts as a failure with code 500300, the same code getNativeData
            // throws when no ad is stored.
            if (ads == null || ads.isEmpty()) {
                this@PangleNativeExpressAd.onLoadFailed(500300, StringDecoder.decode(byteArrayOf(), 67))
                return
            }
            // Only the first ad is used, which matches setAdCount(1).
            val first = ads[0]
            reportMediaExtras(first)
            val extra = first?.mediaExtraInfo
            // The safe cast accepts only Int, so a Long or Double price gives null, and
            // getRetryCount then returns -1.
            val price = extra?.get(StringDecoder.decode(byteArrayOf(), 189)) as? Int
            this@PangleNativeExpressAd.biddingPrice = price
            // Stored before onLoaded so that isReady already returns true inside that callback.
            this@PangleNativeExpressAd.expressAd = first
            first?.setExpressInteractionListener(this@PangleNativeExpressAd.interactionListener)
            this@PangleNativeExpressAd.onLoaded(this@PangleNativeExpressAd)
        }
    }

    override fun isReady(): Boolean {
        return expressAd != null
    }

    override fun onRelease() {
        super.onRelease()
        // The SDK ad is destroyed after the base release runs.
        expressAd?.destroy()
        adNative = null
    }

    override fun getRequest(): RequestParams {
        return request
    }

    /**
     * Always returns true because the load is asynchronous; success or failure arrives through
     * loadListener.
     */
    override fun startWithCode(adCode: String, slot: TypedBundle?): Boolean {
        AdConfigurator.INSTANCE.runWhenReady {
            loadNativeAd(this@PangleNativeExpressAd, adCode)
        }
        return true
    }

    // Reports a lost bid to the SDK when bidding is enabled for this request.
    override fun handleError(errCode: Int, reason: Int, adCode: String): Boolean {
        if (!getRequest().isReady) {
            return false
        }
        // If no ad is loaded, or the ad does not implement TTClientBidding, this still returns
        // true without reporting.
        val bidding = expressBidding ?: return true
        bidding.loss(errCode.toDouble(), adCode, null)
        return true
    }

    // Reports a won bid to the SDK when bidding is enabled for this request.
    override fun canRetry(slot: Int): Boolean {
        if (!getRequest().isReady) {
            return false
        }
        val bidding = expressBidding ?: return true
        // The slot value is passed on as the price, so 120 is sent as 120.0.
        bidding.win(slot.toDouble())
        return true
    }

    override fun getRetryCount(): Int {
        return biddingPrice ?: -1
    }

    /**
     * Null while no ad is loaded or when the ad does not implement TTClientBidding.
     */
    private val expressBidding: TTClientBidding?
        get() = expressAd as? TTClientBidding

    @Throws(CodedException::class)
    override fun getNativeData(value: RequestBuilder): ActionItem {
        log(
            PropsStore.instance,
            StringDecoder.decode(byteArrayOf(), 169),
            TextDecoder.decode(byteArrayOf(), 141),
        )
        // Calling this before a successful load throws CodedException 500300.
        val ad = expressAd ?: throw CodedException(500300, TextDecoder.decode(byteArrayOf(), 10))
        // Render is started here; its outcome only reaches interactionListener's log calls.
        ad.render()
        // Throws NullPointerException if the SDK returns no view.
        val expressView = ad.getExpressAdView()!!
        val parent = expressView.context
        // The placeholder uses the express view's context and stays GONE, so nothing shows until
        // the consumer attaches the real view.
        val view = View(parent)
        view.setVisibility(View.GONE)
        val adView = ActionItem(0, "", "", view, 4, null, "", "")
        // The consumer runs later with a holder; each run moves the same express view into that
        // holder's container.
        adView.consumer = ValueConsumer { holder ->
            attachExpressView(expressView, ad, adView, holder)
        }
        return adView
    }
}
