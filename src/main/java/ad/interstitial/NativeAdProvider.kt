/*
 * Loads one unified native ad through the SDK and adapts it to the app's presenter lifecycle.
 * startWithCode defers loadAd until settings are ready. loadAd creates the NativeUnifiedAD with
 * loadListener, whose callbacks store the first returned ad in adData and report either a load or
 * a failure. getNativeData then turns adData into an ActionItem and attaches eventListener, so
 * clicks, exposure and show errors reach the presenter. It also leaves a consumer that later
 * rewraps a holder's views for SDK binding. isReady, the bid-related overrides and onRelease all
 * read or clear the shared adData, so their results depend on whether a load has stored data yet.
 */
package ad.interstitial

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import ad.banner.view.AdContainerPresenter
import app.ui.holder.ItemHolderBase
import app.http.params.ActionItem
import app.binding.generated.mapper.CodedException
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.device.props.PropsStore
import app.init.function.TypedBundle
import app.init.function.ValueConsumer
import app.base.framework.AppContextHolder
import app.text.builder.internal.DecodingAppender
import app.text.codec.internal.impl.ByteDecoder
import app.log.TaggedLogger
import com.q.bdo.StringDecoder
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

class NativeAdProvider(private val config: RequestParams) : AdContainerPresenter(config) {

    companion object {
        @JvmField
        val TAG = ByteDecoder.decode(byteArrayOf(), 207)

        private fun loadAd(placementId: String, provider: NativeAdProvider) {
            val tag = ByteDecoder.decode(byteArrayOf(), 56)
            val builder = StringBuilder()
            TaggedLogger.log(PropsStore.instance, tag, DecodingAppender.appendAndBuild(byteArrayOf(), 113, builder, placementId))
            // The loader reports to this provider's loadListener. It is stored in nativeAd only
            // after loadData is called, and onADLoaded treats a null nativeAd as a failure.
            val ad = NativeUnifiedAD(AppContextHolder.getApplication(), placementId, provider.loadListener)
            // Restricts video creatives to a duration range of 5 to 60. loadData(1) then requests
            // a single ad, so onADLoaded uses only the first list entry.
            ad.setMinVideoDuration(5)
            ad.setMaxVideoDuration(60)
            ad.loadData(1)
            provider.nativeAd = ad
        }

        // Moves the holder's views into a NativeAdContainer so the SDK can bind and track them.
        private fun bindAdToContainer(requestBuilder: RequestBuilder, data: NativeUnifiedADData, provider: NativeAdProvider, holder: ItemHolderBase) {
            // A missing container, or one with no children, ends binding with only a log line, and
            // the ad stays unbound for that holder.
            val container = holder.container
            if (container == null) {
                TaggedLogger.log(PropsStore.instance, ByteDecoder.decode(byteArrayOf(), 253), ByteDecoder.decode(byteArrayOf(), 171))
                return
            }
            if (container.childCount <= 0) {
                TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 84))
                return
            }
            TaggedLogger.log(PropsStore.instance, ByteDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 242) + container.childCount)
            // Children are collected before removeAllViews because a view can have only one
            // parent. Adding them to adContainer while they are still attached to container would
            // throw.
            val childCopies = ArrayList<View>()
            for (i in 0 until container.childCount) {
                childCopies.add(container.getChildAt(i))
            }
            container.removeAllViews()
            val adContainer = NativeAdContainer(requestBuilder.contextOrDefault)
            for (child in childCopies) {
                adContainer.addView(child)
            }
            // The wrapper fills the original container (-1 is MATCH_PARENT on both axes), so the
            // moved views keep the container's full area.
            container.addView(adContainer, FrameLayout.LayoutParams(-1, -1))
            // Binds with the lazily built bottom-end, wrap-content params and the holder's tag
            // views. The same params object is reused for every bind by this provider.
            data.bindAdToView(requestBuilder.contextOrDefault, adContainer, provider.layoutParams, holder.tagViews)
        }
    }

    /**
     * Set by loadAd once the load has been requested, and cleared in onRelease.
     */
    private var nativeAd: NativeUnifiedAD? = null
    /**
     * Holds the first ad from the latest successful load. It is read by isReady, the bid overrides
     * and getNativeData.
     */
    private var adData: NativeUnifiedADData? = null

    private val layoutParams by lazy {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.END
        params
    }

    private val loadListener = object : NativeADUnifiedListener {
        override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 25), StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 245)).append(list?.size).toString())
            // Takes element 0 of the list. With a null list, adData becomes null.
            setAdData(list?.get(0))
            // Success is decided by whether nativeAd has been set, not by adData.
            if (getNativeAd() != null) {
                this@NativeAdProvider.notifyLoaded()
            } else {
                this@NativeAdProvider.notifyLoadFailed(-1, StringDecoder.decode(byteArrayOf(), 140))
            }
        }

        override fun onNoAD(error: AdError?) {
            // A null error is reported as code 0 with an empty message.
            val errorCode = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            val tag = ByteDecoder.decode(byteArrayOf(), 128)
            val builder = StringBuilder()
            DecodingAppender.appendPrefixedInt(byteArrayOf(), 161, builder, errorCode)
            TaggedLogger.log(PropsStore.instance, tag, DecodingAppender.appendAndBuild(byteArrayOf(), 162, builder, errorMsg))
            this@NativeAdProvider.notifyLoadFailed(errorCode, errorMsg)
        }
    }

    private val eventListener = object : NativeADEventListener {
        override fun onADClicked() {
            TaggedLogger.log(PropsStore.instance, ByteDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 14))
            this@NativeAdProvider.onAdClick()
        }

        override fun onADError(error: AdError?) {
            val errorCode = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            val tag = ByteDecoder.decode(byteArrayOf(), 91)
            val builder = StringBuilder()
            DecodingAppender.appendLabeledInt(byteArrayOf(), 240, builder, errorCode)
            TaggedLogger.log(PropsStore.instance, tag, DecodingAppender.appendAndBuild(byteArrayOf(), 13, builder, errorMsg))
            // Show errors go to notifyShowError, kept apart from load failures reported through
            // notifyLoadFailed.
            this@NativeAdProvider.notifyShowError(errorCode, errorMsg)
        }

        override fun onADExposed() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 96), ByteDecoder.decode(byteArrayOf(), 191))
            this@NativeAdProvider.notifyExposed()
        }

        // Status changes are only logged and reach no presenter callback.
        override fun onADStatusChanged() {
            TaggedLogger.log(PropsStore.instance, ByteDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 171))
        }
    }

    override fun isReady(): Boolean {
        // Returns false before any load, after onRelease, and when the SDK marks the data invalid.
        return adData != null && adData?.isValid == true
    }

    override fun onRelease() {
        super.onRelease()
        // super.onRelease runs first. The SDK data is then destroyed and both references are
        // cleared, so isReady returns false afterwards.
        adData?.destroy()
        adData = null
        nativeAd = null
    }

    override fun getRequest(): RequestParams {
        return config
    }

    override fun startWithCode(placementId: String, bundle: TypedBundle?): Boolean {
        // Returns true at once, before anything loads. The load runs only when SettingsRegistry is
        // ready, and its outcome arrives through loadListener.
        SettingsRegistry.instance.runWhenReady(Runnable {
            loadAd(placementId, this@NativeAdProvider)
        })
        return true
    }

    override fun handleError(i: Int, j: Int, s: String): Boolean {
        // Passes the current adData, which may be null, together with the three arguments
        // unchanged, to NativeAdHelper.reportBidLoss.
        return NativeAdHelper.reportBidLoss(adData, i, j, s)
    }

    override fun canRetry(i: Int): Boolean {
        // Passes the current adData, which may be null, and the argument to
        // NativeAdHelper.reportBidWin.
        return NativeAdHelper.reportBidWin(adData, i)
    }

    override fun getRetryCount(): Int {
        // Returns the loaded ad's ecpm, or -1 when nothing is loaded.
        return adData?.ecpm ?: -1
    }

    override fun getNativeData(requestBuilder: RequestBuilder): ActionItem {
        // Calling this before a successful load throws CodedException with code 500300. A null
        // title, description or icon URL becomes an empty string, and a null button text gets a
        // decoded default.
        val data = adData ?: throw CodedException(500300, StringDecoder.decode(byteArrayOf(), 110))
        val title = data.title ?: ""
        val desc = data.desc ?: ""
        val iconUrl = data.iconUrl ?: ""
        val btnText = data.buttonText ?: ByteDecoder.decode(byteArrayOf(), 59)

        // The title and description are also stored on the presenter through put.
        put(StringDecoder.decode(byteArrayOf(), 42), title)
        put(StringDecoder.decode(byteArrayOf(), 53), desc)

        // Maps the SDK's ad pattern type to the item's template type.
        val templateType = when (data.adPatternType) {
            // For example, pattern 2 yields template 3, patterns 1 and 3 both yield 2, and any
            // other value, such as 4, yields 1.
            1 -> 2
            2 -> 3
            3 -> 2
            else -> 1
        }
        val imgList = data.imgList
        val imageRes: View = NativeAdHelper.createAdView(data)
        val tag = StringDecoder.decode(byteArrayOf(), 119)
        val builder = StringBuilder()
        DecodingAppender.appendLabeledInt(byteArrayOf(), 243, builder, templateType)
        TaggedLogger.log(PropsStore.instance, tag, builder.append(StringDecoder.decode(byteArrayOf(), 255)).append(imageRes).toString())
        // The event listener is attached here, so click, exposure and error callbacks are
        // forwarded only after an item has been built.
        data.setNativeAdEventListener(eventListener)

        val item = ActionItem(0, title, desc, imageRes, templateType, imgList, btnText, iconUrl)
        // Binding waits until a holder is supplied. The consumer captures this data and
        // requestBuilder, so a later load does not change which ad this item binds.
        item.consumer = ValueConsumer { holder -> bindAdToContainer(requestBuilder, data, this, holder) }
        return item
    }

    private fun setAdData(nativeUnifiedADData: NativeUnifiedADData?) {
        adData = nativeUnifiedADData
    }

    private fun getNativeAd(): NativeUnifiedAD? {
        return nativeAd
    }
}
