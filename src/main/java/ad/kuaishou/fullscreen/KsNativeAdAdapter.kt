/*
 * Adapts a Kuaishou SDK native ad to the AdContainerPresenter lifecycle. startWithCode waits for
 * AppScopeProvider, then asks the SDK for one native ad, and the listener stores the first result
 * and its eCPM before calling onLoaded or onFailed. createAdData later turns that stored ad into
 * an ActionItem whose consumer binds SDK click and show tracking to a view holder.
 * AdInteractionCallback forwards those events back as onAdClick and onShow. The nativeAd field is
 * the shared state: the listener sets it, isReady, createAdData and the bid methods read it, and
 * onRelease clears it.
 */
package ad.kuaishou.fullscreen

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.ui.holder.ItemHolderBase
import app.ui.host.ViewHost
import app.device.props.PropsStore
import app.http.params.ActionItem
import app.binding.generated.mapper.CodedException
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import ad.banner.view.AdContainerPresenter
import app.init.function.TypedBundle
import app.init.function.ValueConsumer
import app.config.error.ActivityTracker
import app.ads.core.init.ks.AppScopeProvider
import app.ads.core.init.ks.NativeAdViewFactory
import app.util.crypto.text.codec.StringDecoder
import app.util.format.builder.StringBuilderUtils
import com.guard.text.StringDecoder2
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason

class KsNativeAdAdapter(private val config: RequestParams) : AdContainerPresenter(config) {
    /**
     * Set only by the load listener and cleared by onRelease; null means nothing has loaded yet or
     * the ad was released.
     */
    private var nativeAd: KsNativeAd? = null
    /**
     * eCPM captured at load time; onRelease does not reset it.
     */
    private var ecpm: Int? = null

    private val listener = object : KsLoadManager.NativeAdListener {
        override fun onError(errorCode: Int, message: String?) {
            val builder = StringBuilder()
            // The error code and the message go into the same builder, so one log line carries
            // both.
            StringBuilderUtils.appendDecodedInt(byteArrayOf(), 170, builder, errorCode)
            PropsStore.log(
                TAG,
                StringBuilderUtils.appendDecodedString(byteArrayOf(), 70, builder, message)
            )
            // A null or empty SDK message is swapped for a fixed text, so onFailed always gets a
            // non-empty message.
            if (message.isNullOrEmpty()) {
                onFailed(errorCode, StringDecoder.decode(byteArrayOf(), 144))
            } else {
                onFailed(errorCode, message)
            }
        }

        override fun onNativeAdLoad(ads: List<KsNativeAd>?) {
            PropsStore.log(
                TAG,
                StringDecoder2.decodeString(byteArrayOf(), 74)
            )
            // A null or empty list counts as a failure with code 500_300, the same code
            // createAdData throws when no ad is stored.
            if (ads.isNullOrEmpty()) {
                onFailed(500_300, StringDecoder.decode(byteArrayOf(), 91))
                return
            }

            // Only the first ad is kept; the scene built in startWithCode requests exactly one.
            nativeAd = ads[0]
            ecpm = nativeAd?.getECPM()
            onLoaded(this@KsNativeAdAdapter)
        }
    }

    override fun isReady(): Boolean {
        return nativeAd != null
    }

    override fun onRelease() {
        super.onRelease()
        nativeAd = null
    }

    override fun getRequest(): RequestParams {
        return config
    }

    /**
     * Returns true at once, because loading is asynchronous and the result arrives through the
     * listener. holder must parse as a Long scene id. If getLoadManager returns null, no request
     * is made and neither listener callback fires.
     */
    override fun startWithCode(holder: String, loader: TypedBundle?): Boolean {
        AppScopeProvider.instance.runWhenReady {
            val tagId = holder
            PropsStore.log(
                TAG,
                StringDecoder.decode(byteArrayOf(), 247)
            )
            val adScene = KsScene.Builder(tagId.toLong()).adNum(1).build()
            val loadManager = KsAdSDK.getLoadManager()
            loadManager?.loadNativeAd(adScene, listener)
        }
        return true
    }

    /**
     * Reports a lost bid to the SDK with the winning eCPM, but only when the request reports
     * isReady; otherwise it returns false and reports nothing.
     */
    override fun handleError(winEcpm: Int, errorCode: Int, message: String): Boolean {
        if (getRequest().isReady) {
            val reason = AdExposureFailedReason().apply {
                this.winEcpm = winEcpm
            }
            nativeAd?.reportAdExposureFailed(2, reason)
            return true
        }
        return false
    }

    override fun createAdData(request: RequestBuilder, host: ViewHost): ActionItem {
        PropsStore.log(
            TAG,
            StringDecoder.decode(byteArrayOf(), 94)
        )
        // The ad is copied into a local so the consumer lambda below keeps this instance even if
        // onRelease later clears the field.
        val nativeAd = nativeAd ?: throw CodedException(
			500_300,
			StringDecoder2.decodeString(byteArrayOf(), 240)
		)

        // Uses the host's activity first, then the tracked current activity; with neither, it
        // signals onError and throws, both with code 500_304.
        val context = host.getActivity() ?: ActivityTracker.lazyInstance.currentActivity ?: run {
            onError(500_304, StringDecoder.decode(byteArrayOf(), 141))
            throw CodedException(500_304, StringDecoder2.decodeString(byteArrayOf(), 24))
        }

        // Missing SDK strings become empty strings, so ActionItem never gets null text.
        var title: String = nativeAd.getProductName() ?: ""
        var desc: String = nativeAd.getAdDescription() ?: ""
        val logo: String = nativeAd.getAppIconUrl() ?: ""
        val source = StringDecoder2.decodeString(byteArrayOf(), 73)
		put(StringDecoder.decode(byteArrayOf(), 203), title)
		put(StringDecoder2.decodeString(byteArrayOf(), 15), desc)

        // Material type 1 maps to form 3, and any other type maps to 1; for example, type 2 gives
        // adForm 1.
        val adForm = if (nativeAd.getMaterialType() == 1) 3 else 1
        PropsStore.log(TAG, StringDecoder2.decodeString(byteArrayOf(), 119) + nativeAd.getMaterialType())

        val pictures = ArrayList<String>()
        // Image URLs keep the SDK's order, and a null image list leaves pictures empty.
        nativeAd.getImageList()?.forEach {
            pictures.add(it.getImageUrl())
        }
        val videoView = NativeAdViewFactory.createAdView(nativeAd)
        val builder = StringBuilder()
        StringBuilderUtils.appendDecodedInt(byteArrayOf(), 105, builder, adForm)
        PropsStore.log(
            TAG,
            builder.append(StringDecoder2.decodeString(byteArrayOf(), 125)).append(videoView).toString()
        )
        val actionItem = ActionItem(0, title, desc, videoView, adForm, pictures, source, logo)
        actionItem.iconUrl = nativeAd.getAdSourceLogoUrl(0)
        // Registration is deferred until a holder is bound, and it uses the ad and context
        // captured in this call.
        actionItem.consumer = ValueConsumer { holder: ItemHolderBase ->
            registerInteraction(
				nativeAd,
				context,
				this@KsNativeAdAdapter,
				holder
			)
        }
        return actionItem
    }

    /**
     * Passes the bid eCPM to the SDK only when the request is ready, and returns whether it did
     * so.
     */
    override fun canRetry(bidEcpm: Int): Boolean {
        if (getRequest().isReady) {
            nativeAd?.setBidEcpm(bidEcpm)

            return true
        }
        return false
    }

    /**
     * Returns the stored eCPM, or -1 if no ad has loaded yet.
     */
    override fun getRetryCount(): Int {
        return ecpm ?: -1
    }

    /**
     * This adapter supplies data only through createAdData; calling this method always throws.
     */
    override fun getNativeData(request: RequestBuilder): ActionItem {
        throw RuntimeException(StringDecoder2.decodeString(byteArrayOf(), 60))
    }

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 233)

        // Binds the SDK click/show tracking to the holder's container, if it has one
        private fun registerInteraction(nativeAd: KsNativeAd, context: Activity, adapter: KsNativeAdAdapter, holder: ItemHolderBase) {
            // A holder without a container gets no registration, so this ad's click and show
            // callbacks never fire for that holder.
            holder.getContainer()?.let {
                nativeAd.registerViewForInteraction(context, it, holder.getTagViews(), AdInteractionCallback(adapter))
            }
        }

        /**
         * Holds the adapter so SDK click and show events reach its onAdClick and onShow.
         */
        class AdInteractionCallback(private val adapter: KsNativeAdAdapter) : KsNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: KsNativeAd?) {
                PropsStore.log(
                    TAG,
                    StringDecoder.decode(byteArrayOf(), 34)
                )
                adapter.onAdClick()
            }

            override fun onAdShow(ad: KsNativeAd?) {
                PropsStore.log(
                    TAG,
                    StringDecoder2.decodeString(byteArrayOf(), 61)
                )
                adapter.onShow()
            }

            override fun onDownloadTipsDialogShow() {
                PropsStore.log(
                    TAG,
                    StringDecoder2.decodeString(byteArrayOf(), 137)
                )
            }

            override fun onDownloadTipsDialogDismiss() {
                PropsStore.log(
                    TAG,
                    StringDecoder.decode(byteArrayOf(), 246)
                )
            }

            /**
             * Only logs the event and returns false.
             */
            override fun handleDownloadDialog(listener: DialogInterface.OnClickListener?): Boolean {

                PropsStore.log(
                    TAG,
                    StringDecoder.decode(byteArrayOf(), 186)
                )
                return false
            }
        }
    }
}
