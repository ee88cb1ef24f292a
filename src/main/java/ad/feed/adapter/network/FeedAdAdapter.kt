/*
 * Adapts a single native feed ad from the SDK to the app's ad container presenter. startWithCode
 * waits for AdConfigurator to be ready, then loadFeedAd requests one ad. The listener either
 * stores that ad in feedAd, records its bid and calls onLoaded, or calls onFailed. After a load,
 * getNativeData turns the stored ad into an ActionItem whose consumer later registers the holder's
 * views, and interactionListener forwards click and show events to the base class. Bid outcomes go
 * back to the stored ad through handleError and canRetry, and onRelease drops the loader and
 * destroys the ad.
 */
package ad.feed.adapter.network

import android.view.View
import ads.reflect.parser.AdSlotInspector
import app.init.service.ads.FeedAdViewBuilder as AdViewCreator
import app.init.function.ValueConsumer
import app.init.service.ads.AdConfigurator
import app.ui.holder.ItemHolderBase
import app.device.props.AdLogLevel
import app.http.params.ActionItem
import app.binding.generated.mapper.CodedException
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import ad.banner.view.AdContainerPresenter
import app.init.function.TypedBundle
import app.base.framework.AppContextHolder
import app.log.TaggedLogger
import app.util.strings.builder.StringBuilderUtils
import app.util.text.codec.crypto.TextDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.strings.codec.StringDecoder

class FeedAdAdapter(private val request: RequestParams) : AdContainerPresenter(request) {
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 140)
    }

    /**
     * Set only from one media extra entry; the as? cast leaves it null when the key is missing or
     * the value is not an Int, which getRetryCount reports as -1.
     */
    private var bidPrice: Int? = null
    
    /**
     * Non-null once a load succeeds; isReady, getNativeData, registerClickViews and the bid calls
     * all read it.
     */
    private var feedAd: TTFeedAd? = null
    
    private var feedAdNative: TTAdNative? = null

    /**
     * Every load result ends in exactly one call to onLoaded or onFailed.
     */
    private val feedAdListener = object : TTAdNative.FeedAdListener {
        override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
            TaggedLogger.log(
                AdLogLevel.INFO,
                StringDecoder.decode(byteArrayOf(), 144),
                TextDecoder.decode(byteArrayOf(), 232)
            )
            // A null or empty list is reported with the fixed code 500300 instead of loading
            // nothing.
            if (ads.isNullOrEmpty()) {
                onFailed(500300, TextDecoder.decode(byteArrayOf(), 202))
            } else {
                // Only the first ad is used, matching setAdCount(1) in loadFeedAd.
                val ad = ads[0]
                onMediaInfo(ad)
                val mediaExtra = ad?.getMediaExtraInfo()
                val bid = mediaExtra?.get(StringDecoder.decode(byteArrayOf(), 164))
                // For example, a Double bid value makes the cast yield null rather than a rounded
                // price.
                bidPrice = bid as? Int
                feedAd = ad
                // Called only after feedAd is assigned, so isReady already returns true while the
                // base class handles the load.
                onLoaded(this@FeedAdAdapter)
            }
        }

        override fun onError(code: Int, message: String?) {
            val builder = StringBuilder()
            StringBuilderUtils.appendPrefixedInt(byteArrayOf(), 74, builder, code)
            TaggedLogger.log(
                AdLogLevel.INFO,
                StringDecoder.decode(byteArrayOf(), 136),
                StringBuilderUtils.buildWithText(byteArrayOf(), 26, builder, message)
            )
            // A null or empty SDK message is replaced by a fixed fallback text; the SDK code is
            // passed through unchanged.
            if (message.isNullOrEmpty()) {
                onFailed(code, StringDecoder.decode(byteArrayOf(), 82))
            } else {
                onFailed(code, message)
            }
        }
    }

    /**
     * resolveAdResult extracts a value and a token from the ad, and each is stored with put only
     * when non-empty, so an empty token leaves its key unset.
     */
    private fun onMediaInfo(data: Any?) {
        data?.let {
            val mediaData = AdSlotInspector.resolveAdResult(it)
            mediaData?.let { result ->
                if (result.value.length > 0) {
                    put(StringDecoder.decode(byteArrayOf(), 57), result.value)
                }
                if (result.token.length > 0) {
                    put(StringDecoder.decode(byteArrayOf(), 24), result.token)
                }
            }
        }
    }

    /**
     * Both click callbacks end in the same onAdClick, so creative and plain clicks reach the base
     * class alike; onAdShow maps to onAdShown.
     */
    private val interactionListener = object : TTNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
            TaggedLogger.log(
                AdLogLevel.INFO,
                TextDecoder.decode(byteArrayOf(), 186),
                TextDecoder.decode(byteArrayOf(), 158)
            )
            onAdClick()
        }

        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
            TaggedLogger.log(
                AdLogLevel.INFO,
                StringDecoder.decode(byteArrayOf(), 52),
                StringDecoder.decode(byteArrayOf(), 201)
            )
            onAdClick()
        }

        override fun onAdShow(ad: TTNativeAd?) {
            TaggedLogger.log(
                AdLogLevel.INFO,
                TextDecoder.decode(byteArrayOf(), 9),
                StringDecoder.decode(byteArrayOf(), 243)
            )
            onAdShown()
        }
    }

    /**
     * Stays false after a failed load, since only onFeedAdLoad assigns feedAd.
     */
    override fun isReady(): Boolean = feedAd != null

    /**
     * Base release runs first, then the loader reference is dropped; with no loaded ad the destroy
     * call is skipped.
     */
    override fun onRelease() {
        super.onRelease()
        feedAdNative = null
        feedAd?.destroy()
    }

    override fun getRequest(): RequestParams = request

    /**
     * Returns true at once although loading happens later inside runWhenReady; the outcome arrives
     * only through onLoaded or onFailed.
     */
    override fun startWithCode(adCode: String, context: TypedBundle?): Boolean {
        AdConfigurator.INSTANCE.runWhenReady {
            loadFeedAd(adCode)
        }
        return true
    }

    // Reports a lost bid to the SDK when client bidding is enabled.
    override fun handleError(errorCode: Int, subCode: Int, message: String): Boolean {
        // With a ready request, errorCode 3 is passed as 3.0 with the message and a null third
        // argument; true is returned even when no ad is loaded.
        if (getRequest().isReady) {
            feedAd?.loss(errorCode.toDouble(), message, null)
            return true
        }
        return false
    }

    // Reports a won bid to the SDK when client bidding is enabled.
    override fun canRetry(nextBid: Int): Boolean {
        // nextBid 1500 reaches win as 1500.0; a request that is not ready skips the SDK call and
        // returns false.
        if (getRequest().isReady) {
            feedAd?.win(nextBid.toDouble())
            return true
        }
        return false
    }

    /**
     * For example, a bid extra of 1200 returns 1200, while a missing or non-Int bid returns -1.
     */
    override fun getRetryCount(): Int = bidPrice ?: -1

    private fun loadFeedAd(adCode: String) {
        TaggedLogger.log(
            AdLogLevel.INFO,
            TextDecoder.decode(byteArrayOf(), 184),
            TextDecoder.decode(byteArrayOf(), 160)
        )
        val context = AppContextHolder.getContext()
        // A new loader is created for each load and kept until onRelease clears it.
        feedAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // Asks for one ad for the given code id, with an accepted image size of 640 by 320.
        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setImageAcceptedSize(640, 320)
            .setAdCount(1)
            .build()
        feedAdNative?.loadFeedAd(adSlot, feedAdListener)
    }

    override fun getNativeData(requestBuilder: RequestBuilder): ActionItem {
        TaggedLogger.log(
            AdLogLevel.INFO,
            TextDecoder.decode(byteArrayOf(), 170),
            TextDecoder.decode(byteArrayOf(), 219)
        )
        // Calling this before a successful load throws CodedException with code 500300.
        val ad = feedAd ?: throw CodedException(500300, TextDecoder.decode(byteArrayOf(), 79))
        val title = ad.getTitle() ?: ""
        val description = ad.getDescription() ?: ""
        val imageObject = ad.getImageList()
        val imageList = arrayListOf<String>()
        // URLs are collected in the SDK's order; a null or empty image list gives an empty
        // imageList.
        if (!imageObject.isNullOrEmpty()) {
            for (img in imageObject) {
                TaggedLogger.log(
                    AdLogLevel.INFO,
                    TextDecoder.decode(byteArrayOf(), 191),
                    StringDecoder.decode(byteArrayOf(), 222).plus(img.getImageUrl())
                )
                imageList.add(img.getImageUrl())
            }
        }
        
        val interactionType = ad.getInteractionType().toString()
        val icon = ad.getIcon()
        val iconUrl = icon?.getImageUrl() ?: ""
        // Title, description and icon URL fall back to empty strings, while a missing button text
        // falls back to a fixed decoded text.
        val buttonText = ad.getButtonText() ?: StringDecoder.decode(byteArrayOf(), 17)
        
        val adImageType = ad.getImageMode()
        // SDK image mode 5 -> 3, mode 4 -> 2, anything else -> 1
        val ttNativeFeedImageType = when (adImageType) {
            5 -> 3
            4 -> 2
            else -> 1
        }

        // Title, description and interaction type are also stored with put, beside the returned
        // item.
        put(TextDecoder.decode(byteArrayOf(), 177), title)
        put(TextDecoder.decode(byteArrayOf(), 49), description)
        put(TextDecoder.decode(byteArrayOf(), 165), interactionType)
        val view = AdViewCreator.createAdView(ad)
        val builder = StringBuilder()
        StringBuilderUtils.appendDecodedInt(byteArrayOf(), 59, builder, ttNativeFeedImageType)
        TaggedLogger.log(
            AdLogLevel.INFO,
            StringDecoder.decode(byteArrayOf(), 133),
            builder.append(TextDecoder.decode(byteArrayOf(), 33)).append(view).toString()
        )
        val item = ActionItem(
                0,
                title,
                description,
                view,
                ttNativeFeedImageType,
                imageList,
                buttonText,
                iconUrl
        )
        item.payload = ad.adLogo
        // Click registration is deferred until a holder is bound, and it uses whatever feedAd
        // holds when the consumer runs.
        item.consumer = ValueConsumer { registerClickViews(it) }
        return item
    }

    /**
     * Registers nothing when the holder has no container or the container has no children yet, so
     * clicks and shows for that holder never reach interactionListener.
     */
    private fun registerClickViews(holder: ItemHolderBase) {
        val container = holder.getContainer()
        if (container == null) {
            TaggedLogger.log(
                AdLogLevel.INFO,
                StringDecoder.decode(byteArrayOf(), 177),
                TextDecoder.decode(byteArrayOf(), 227)
            )
            return
        }
        if (container.getChildCount() <= 0) {
            TaggedLogger.log(
                AdLogLevel.INFO,
                StringDecoder.decode(byteArrayOf(), 136),
                StringDecoder.decode(byteArrayOf(), 242)
            )
            return
        }
        val coverV = holder.getCoverView()
        // Without a cover view the shorter overload is used; otherwise the cover view is passed
        // just before the listener.
        if (coverV == null) {
            feedAd?.registerViewForInteraction(
                container,
                holder.getTagViews(),
                holder.getActionViews(),
                interactionListener
            )
        } else {
            feedAd?.registerViewForInteraction(
                container,
                holder.getTagViews(),
                holder.getActionViews(),
                coverV,
                interactionListener
            )
        }
    }
}
