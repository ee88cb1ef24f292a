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

class PermissionFragment(private val slotId: String) : CpuFeedSource(slotId) {
    inner class AdListener(
        private val callback: Callback<Resource<CpuFeedSource>>
    ) : NativeCPUManager.CPUAdListener {
        private val loaded = AtomicBoolean(false)

        override fun onAdLoaded(items: List<IBasicCPUData>?) {
            if (!loaded.compareAndSet(false, true)) {
                return
            }
            if (items.isNullOrEmpty()) {
                callback.accept(Resource.error(message = StringCodec.decode(byteArrayOf(), 34)))
                return
            }

            val ads = convertItems(items)
            setItems(ads)
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 201) + ads.size)
            callback.accept(Resource.success(this@PermissionFragment))
        }

        override fun onAdError(message: String?, errorCode: Int) {
            val tag = StringCodec.decode(byteArrayOf(), 198)
            val builder = StringBuilder()
            StringBuilderUtils.StringHelper.appendDecodedString(byteArrayOf(), 198, builder, message)
            MessageLogger.log(SessionTokenStore, tag, StringBuilderUtils.StringHelper.appendDecodedIntReturn(byteArrayOf(), 66, builder, errorCode))
            if (loaded.compareAndSet(false, true)) {
                callback.accept(Resource.error(errorCode, message ?: StringDecoder.decode(byteArrayOf(), 194)))
            }
        }

        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, callback: NativeCPUManager.DataPostBackListener?) {
            if (data?.get(StringCodec.decode(byteArrayOf(), 168)) != StringDecoder.decode(byteArrayOf(), 5)) {
                return
            }
            if (data[StringCodec.decode(byteArrayOf(), 76)] == StringCodec.decode(byteArrayOf(), 188)) {
                ComponentDispatcher.SubChannelHelper.trackEvent(getPlacement(), AppHolder.AppContextHolder2.getContext(), LoadRequest(StringDecoder.decode(byteArrayOf(), 34)))
            }
        }

        override fun onExitLp() {
            MessageLogger.log(SessionTokenStore, StringCodec.decode(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 101))
            ComponentDispatcher.SubChannelHelper.trackLandingPageExit(getPlacement(), AppHolder.AppContextHolder2.getContext(), EventPayload())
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
            if (placementId == StringCodec.decode(byteArrayOf(), 238)) {
                if (item.getStyleType() == 4) {
                    ComponentDispatcher.SubChannelHelper.trackEvent(this@PermissionFragment.getPlacement(), AppHolder.AppContextHolder2.getContext(), LoadRequest(StringDecoder.decode(byteArrayOf(), 65)))
                } else {
                    ComponentDispatcher.SubChannelHelper.trackItem(this@PermissionFragment.getPlacement(), AppHolder.AppContextHolder2.getContext(), item)
                }
            } else if (placementId == StringCodec.decode(byteArrayOf(), 162)) {
                if (item.getStyleType() == 4) {
                    ComponentDispatcher.SubChannelHelper.trackStatus(this@PermissionFragment.getPlacement(), AppHolder.AppContextHolder2.getContext(), LoadRequest(StringCodec.decode(byteArrayOf(), 236)))
                }
            }
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 213), StringBuilderUtils.StringHelper.appendDecodedStringResult(byteArrayOf(), 71, StringBuilder(), placementId))
        }
    }

    override fun getAdSlotId(): String {
        return slotId
    }

    private fun convertItems(items: List<IBasicCPUData>?): List<EventPayload> {
        val result = ArrayList<EventPayload>()
        if (items.isNullOrEmpty()) {
            return result
        }
        for (raw in items) {
            MessageLogger.log(SessionTokenStore, StringDecoder.decode(byteArrayOf(), 130), StringCodec.decode(byteArrayOf(), 65) + raw.getTitle() + StringDecoder.decode(byteArrayOf(), 68) + raw.getType())
            // Items of this type are only kept while the setting allows them
            if (StringDecoder.decode(byteArrayOf(), 70) == raw.getType() && !FontScaleSettings.getInstance().isEnabled()) {
                continue
            }
            val item = EventPayload()
            item.setTitle(raw.getTitle())
            item.setDesc(raw.getDesc())
            item.setAuthor(raw.getAuthor())
            item.setUpdateTime(raw.getUpdateTime())
            item.setClickUrl(raw.getContentClickUrl())
            item.setSource(StringCodec.decode(byteArrayOf(), 143))
            item.setNeedDownloadApp(raw.isNeedDownloadApp())
            item.setLogoUrl(raw.getBaiduLogoUrl())
            item.setBrandName(raw.getBrandName())
            item.setHotId(raw.getHotId())
            item.setHotWord(raw.getHotWord())
            val imageUri = raw.getImage()
            if (imageUri != null) {
                item.setImageUrl(StringCodec.decode(byteArrayOf(), 199) + imageUri)
            }
            item.setScore(raw.getScore())
            item.setChannel(getChannel())

            // The style type follows the item type; other types get style 1 when they have images, else 0
            when (raw.getType()) {
                StringDecoder.decode(byteArrayOf(), 63) -> {
                    item.setStyleType(5)
                }
                StringCodec.decode(byteArrayOf(), 168) -> {
                    item.setStyleType(3)
                    item.setImageUrls(arrayListOf(raw.getThumbUrl()))
                }
                StringCodec.decode(byteArrayOf(), 171) -> {
                    val images = raw.getImageUrls()
                    item.setImageUrls(if (images.isNullOrEmpty()) raw.getSmallImageUrls() else raw.getImageUrls())
                    item.setStyleType(4)
                }
                else -> {
                    val images = raw.getImageUrls()
                    val imageUrls = if (images.isNullOrEmpty()) raw.getSmallImageUrls() else raw.getImageUrls()
                    val size = imageUrls?.size ?: 0
                    item.setImageUrls(imageUrls)
                    item.setStyleType(if (size > 0) 1 else 0)
                }
            }
            if (item.getStyleType() != 5) {
                item.setViewBinder { slots ->
                    raw.registerViewForInteraction(slots.getAnchorView(), slots.getVisibleViews(), slots.getHiddenViewList(), StatusCallback(item))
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
