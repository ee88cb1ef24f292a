/*
 * Loads a content feed for one ad slot through the Baidu mobads NativeCPUManager and turns each
 * returned IBasicCPUData into an EventPayload. AdListener gets the SDK's load and error callbacks,
 * stores the converted list in the outer items property and reports one Resource through the
 * caller's Callback. Each converted item whose level is not 5 carries a Callback that registers
 * its views with the SDK. Each registration gets its own StatusCallback, and onNotifyPerformance
 * then uses the item's level to choose a ComponentDispatcher call. Landing-page events from
 * AdListener also go to ComponentDispatcher, under the placement from getPlacement().
 */
package app.ads.cpu.feed

import app.analytics.delegate.FontScaleSettings
import app.analytics.model.EventPayload
import app.base.strings.StringCodec
import app.coroutine.AppHolder
import app.solvevik.init.ComponentDispatcher
import app.download.model.Callback
import app.download.model.Resource
import app.log4.MessageLogger
import app.session.SessionTokenStore
import app.stream.state.LoadRequest
import app.util2.StringBuilderUtils
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.guard.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The same slotId goes to the base class and is returned unchanged by getAdSlotId.
 */
class PermissionFragment(private val slotId: String) : CpuFeedSource(slotId) {
    inner class AdListener(
        private val callback: Callback<Resource<CpuFeedSource>>
    ) : NativeCPUManager.CPUAdListener {
        /**
         * onAdLoaded and onAdError share this flag, and whichever runs first sets it. The caller's
         * callback therefore runs at most once per listener instance, and any later load or error
         * result is dropped.
         */
        private val loaded = AtomicBoolean(false)

        override fun onAdLoaded(items: List<IBasicCPUData>?) {
            // The flag is taken before the empty check, so an empty load also ends this listener
            // and a later load is ignored.
            if (!loaded.compareAndSet(false, true)) {
                return
            }
            // A null or empty list reports failure and leaves the outer items untouched.
            if (items.isNullOrEmpty()) {
                callback.accept(Resource.create(message = StringCodec.decode(byteArrayOf(), 34)))
                return
            }

            // convertItems can skip entries, so ads may be empty even when items was not, and
            // success is still reported in that case.
            val ads = convertItems(items)
            // items is set before the callback runs, so the receiver already sees the new list.
            this@PermissionFragment.items = ads
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 201) + ads.size)
            callback.accept(Resource.success(this@PermissionFragment))
        }

        override fun onAdError(message: String?, errorCode: Int) {
            val tag = StringCodec.decode(byteArrayOf(), 198)
            val builder = StringBuilder()
            // The builder gathers decoded text followed by the SDK message. The next call appends
            // the error code and returns the whole text for logging.
            StringBuilderUtils.StringHelper.appendDecodedString(byteArrayOf(), 198, builder, message)
            MessageLogger.log(SessionTokenStore, tag, StringBuilderUtils.StringHelper.appendDecodedIntReturn(byteArrayOf(), 66, builder, errorCode))
            // The error is logged even after a result was delivered, but a failure is delivered
            // only if nothing came first.
            if (loaded.compareAndSet(false, true)) {
                // A null SDK message is replaced by a fixed decoded text, so the Resource always
                // carries a message.
                callback.accept(Resource.create(errorCode, message ?: StringDecoder.decode(byteArrayOf(), 194)))
            }
        }

        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, callback: NativeCPUManager.DataPostBackListener?) {
            // A null map or a missing or different value for the checked key returns here, because
            // the safe call yields null and null never equals the decoded string.
            if (data?.get(StringCodec.decode(byteArrayOf(), 168)) != StringDecoder.decode(byteArrayOf(), 5)) {
                return
            }
            if (data[StringCodec.decode(byteArrayOf(), 76)] == StringCodec.decode(byteArrayOf(), 188)) {
                // An attach is dispatched only when a second key also holds the expected value.
                ComponentDispatcher.dispatchAttach(getPlacement(), AppHolder.context, LoadRequest(StringDecoder.decode(byteArrayOf(), 34)))
            }
        }

        override fun onExitLp() {
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 101))
            // Leaving the landing page dispatches a save-state with a new, empty EventPayload
            // rather than any feed item.
            ComponentDispatcher.dispatchSaveState(getPlacement(), AppHolder.context, EventPayload())
        }

        override fun onDisLikeAdClick(reason: Int, message: String?) {
            val tag = StringCodec.decode(byteArrayOf(), 49)
            val builder = StringBuilder()
            StringBuilderUtils.StringHelper.appendDecodedInt(byteArrayOf(), 242, builder, reason)
            MessageLogger.log(SessionTokenStore, tag, StringBuilderUtils.StringHelper.appendDecodedStringReturn(byteArrayOf(), 59, builder, message))
        }

        override fun onVideoDownloadSuccess() {
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 177), StringCodec.decode(byteArrayOf(), 14))
        }

        override fun onVideoDownloadFailed() {
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 122), StringCodec.decode(byteArrayOf(), 90))
        }
    }

    /**
     * Holds the single item it was created for, so its level can steer the dispatch in
     * onNotifyPerformance.
     */
    inner class StatusCallback(private val item: EventPayload) : IBasicCPUData.CpuNativeStatusCB {
        override fun onAdStatusChanged(downloadInfo: String?, eventType: Int) {
            val tag = StringDecoder.decode(byteArrayOf(), 49)
            val builder = StringBuilder()
            StringBuilderUtils.StringHelper.appendDecodedString(byteArrayOf(), 33, builder, downloadInfo)
            MessageLogger.log(SessionTokenStore, tag, StringBuilderUtils.StringHelper.appendDecodedIntReturn(byteArrayOf(), 137, builder, eventType))
        }

        override fun onAdDownloadWindowShow() {
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 212))
        }

        override fun onPrivacyClick() {
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 193), StringCodec.decode(byteArrayOf(), 238))
        }

        override fun onPermissionClose() {
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 173), StringCodec.decode(byteArrayOf(), 138))
        }

        override fun onPermissionShow() {
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 166))
        }

        override fun onPrivacyLpClose() {
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 121), StringCodec.decode(byteArrayOf(), 182))
        }

        override fun onNotifyPerformance(placementId: String?) {
            // For the first value, level 4 dispatches an attach, and any other level stops
            // dispatching with the item itself.
            if (placementId == StringCodec.decode(byteArrayOf(), 238)) {
                if (item.level == 4) {
                    ComponentDispatcher.dispatchAttach(this@PermissionFragment.getPlacement(), AppHolder.context, LoadRequest(StringDecoder.decode(byteArrayOf(), 65)))
                } else {
                    ComponentDispatcher.dispatchStop(this@PermissionFragment.getPlacement(), AppHolder.context, item)
                }
            } else if (placementId == StringCodec.decode(byteArrayOf(), 162)) {
                if (item.level == 4) {
                    ComponentDispatcher.dispatchStart(this@PermissionFragment.getPlacement(), AppHolder.context, LoadRequest(StringCodec.decode(byteArrayOf(), 236)))
                }
            }
            // This runs on every path, including values that matched neither branch.
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 213), StringBuilderUtils.StringHelper.appendDecodedStringResult(byteArrayOf(), 71, StringBuilder(), placementId))
        }
    }

    override fun getAdSlotId(): String {
        return slotId
    }

    /**
     * Returns a new list in the SDK's order. Null or empty input gives an empty list, and some
     * entries may be skipped.
     */
    private fun convertItems(items: List<IBasicCPUData>?): List<EventPayload> {
        val result = ArrayList<EventPayload>()
        if (items.isNullOrEmpty()) {
            return result
        }
        for (raw in items) {
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 130), StringCodec.decode(byteArrayOf(), 65) + raw.getTitle() + StringDecoder.decode(byteArrayOf(), 68) + raw.getType())
            // Items of this type are only kept while the setting allows them
            if (StringDecoder.decode(byteArrayOf(), 70) == raw.getType() && !FontScaleSettings.getInstance().enabled) {
                continue
            }
            val item = EventPayload()
            item.title = raw.getTitle()
            item.description = raw.getDesc()
            item.subtitle = raw.getAuthor()
            item.footer = raw.getUpdateTime()
            item.url = raw.getContentClickUrl()
            item.source = StringCodec.decode(byteArrayOf(), 143)
            item.flagged = raw.isNeedDownloadApp()
            item.avatarUrl = raw.getBaiduLogoUrl()
            item.packageLabel = raw.getBrandName()
            item.hotId = raw.getHotId()
            item.hotWord = raw.getHotWord()
            val imageUri = raw.getImage()
            if (imageUri != null) {
                // A decoded prefix is added only when an image exists. Otherwise imageUrl keeps
                // the value EventPayload starts with.
                item.imageUrl = StringCodec.decode(byteArrayOf(), 199) + imageUri
            }
            item.score = raw.getScore()
            // Every item gets the outer source's channel as its category.
            item.category = getChannel()

            // The style type follows the item type; other types get style 1 when they have images, else 0
            when (raw.getType()) {
                StringDecoder.decode(byteArrayOf(), 63) -> {
                    item.level = 5
                }
                StringCodec.decode(byteArrayOf(), 168) -> {
                    item.level = 3
                    item.imageUrls = arrayListOf(raw.getThumbUrl())
                }
                StringCodec.decode(byteArrayOf(), 171) -> {
                    val images = raw.getImageUrls()
                    // Falls back to the small images when the full list is null or empty.
                    item.imageUrls = if (images.isNullOrEmpty()) raw.getSmallImageUrls() else raw.getImageUrls()
                    item.level = 4
                }
                else -> {
                    val images = raw.getImageUrls()
                    val imageUrls = if (images.isNullOrEmpty()) raw.getSmallImageUrls() else raw.getImageUrls()
                    val size = imageUrls?.size ?: 0
                    item.imageUrls = imageUrls
                    // Example: no full images and three small images give size 3 and level 1. If
                    // both lists are null, size is 0 and level is 0.
                    item.level = if (size > 0) 1 else 0
                }
            }
            // Level 5 items get no callback, so their views are never registered with the SDK and
            // no StatusCallback exists for them.
            if (item.level != 5) {
                // Each call registers the views held in slots with a new StatusCallback bound to
                // this item.
                item.callback = Callback { slots ->
                    raw.registerViewForInteraction(slots.anchorView, slots.visibleViews, slots.handles, StatusCallback(item))
                }
            }
            result.add(item)
        }
        return result
    }

    companion object {
        @JvmField
        val LOG_TAG = StringCodec.decode(byteArrayOf(), 43)
    }
}
