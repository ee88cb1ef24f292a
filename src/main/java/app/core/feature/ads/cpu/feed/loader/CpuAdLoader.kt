/*
 * Loads CPU feed ads through the SDK's NativeCPUManager and returns the result as a Resource from
 * a suspend call. Both public entry points read the ad settings on the IO dispatcher. If the
 * settings, the credentials or the appId are missing, they return an error Resource and make no
 * request. Otherwise they pass a slot config and a list scene to dispatchRequest. That method
 * builds the CPUAdRequest and wraps the continuation in ResumeCallback, so the coroutine stays
 * suspended until the SDK listener hands back a result.
 */
package app.core.feature.ads.cpu.feed.loader

import app.coroutine.AppHolder as AppContextHolder
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.TextPair as AdContainerHolder
import app.base.common.tools.preferences.getString as getPrefString
import app.base.common.tools.preferences.putString as putPrefString
import app.download.model.Callback
import app.download.model.Resource
import app.solvevik.init.ComponentDispatcher
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.PermissionFragment as CpuAdTask
import app.util.text.codec.strings.StringCipher
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.q.bdo.StringDecoder
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 百度 CPU 信息流广告加载入口。
 */
class CpuAdLoader {

    /**
     * Both slot configs are built once for the class and shared by every request. Each slot's
     * secondary value is later parsed into the number passed to loadAd.
     */
    companion object {
        /** 默认位请求使用的广告位配置。 */
        private val primarySlot: AdContainerHolder = AdContainerHolder(
            StringCipher.decode(byteArrayOf(), 144),
            StringCipher.decode(byteArrayOf(), 169),
        )

        /** 信息流请求使用的广告位配置。 */
        private val secondarySlot: AdContainerHolder = AdContainerHolder(
            StringCipher.decode(byteArrayOf(), 79),
            StringDecoder.decode(byteArrayOf(), 15),
        )

        @JvmField
        val configKey: String = StringCipher.decode(byteArrayOf(), 1)
    }

    // ────────────────────────────────────────────────────────────
    // 入口
    // ────────────────────────────────────────────────────────────

    /**
     * 信息流请求：在 IO 线程读取广告配置，使用 [secondarySlot]、列表场景 15，可带关键词。
     */
    suspend fun loadFeedAd(keyWords: String?, count: Int): Resource<AdItem> = withContext(Dispatchers.IO) {
        // Null settings end the call here with an error Resource, before any SDK object is
        // created.
        val setting = FontScaleSettings.getInstance().currentValue
            ?: return@withContext Resource.create(message = StringDecoder.decode(byteArrayOf(), 2))
        val cpu = setting.credentials
            ?: return@withContext Resource.create(message = StringDecoder.decode(byteArrayOf(), 169))
        val appId = cpu.appId
        // isNullOrEmpty rejects both a null appId and an empty one.
        if (appId.isNullOrEmpty()) {
            return@withContext Resource.create(message = StringCipher.decode(byteArrayOf(), 222))
        }
        // count is passed on unchanged as the number of ads requested, with list scene 15.
        dispatchRequest(count, appId, secondarySlot, 15, keyWords)
    }

    /**
     * 默认位请求：在 IO 线程读取广告配置，使用 [primarySlot]、列表场景 19，不带关键词。
     */
    suspend fun loadDefaultAd(): Resource<AdItem> = withContext(Dispatchers.IO) {
        val setting = FontScaleSettings.getInstance().currentValue
            ?: return@withContext Resource.create(message = StringCipher.decode(byteArrayOf(), 67))
        val cpu = setting.credentials
            ?: return@withContext Resource.create(message = StringCipher.decode(byteArrayOf(), 220))
        val appId = cpu.appId
        if (appId.isNullOrEmpty()) {
            return@withContext Resource.create(message = StringDecoder.decode(byteArrayOf(), 85))
        }
        // This path always asks for exactly one ad, with list scene 19 and no keywords.
        dispatchRequest(1, appId, primarySlot, 19, null)
    }

    // ────────────────────────────────────────────────────────────
    // 主体
    // ────────────────────────────────────────────────────────────

    /**
     * 构造请求参数并调用 [NativeCPUManager.loadAd]，挂起直到回调返回结果。
     */
    private suspend fun dispatchRequest(
        count: Int,
        appId: String,
        slot: AdContainerHolder,
        featureLevel: Int,
        keyWords: String?,
    ): Resource<AdItem> = suspendCoroutine { cont ->
        val adManager = CpuAdTask(StringDecoder.decode(byteArrayOf(-61), 105))
        adManager.textPair = slot
        val context = AppContextHolder.context
        // The continuation is resumed only through this callback. If the listener never calls
        // accept, the caller stays suspended, and calling it twice throws IllegalStateException.
        val adListener = adManager.AdListener(ResumeCallback<AdItem>(cont))
        val nativeCpuManager = NativeCPUManager(context, appId, adListener)
        val requestParam: CPUAdRequest = run {
            val builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)
            var userId = getPrefString(StringCipher.decode(byteArrayOf(), 133), "")
            // A random UUID string has 36 characters, so substring(0, 16) still has at least 16 to
            // take unless the replacement removes more than 20.
            if (userId.isEmpty()) {
                // 首次请求时生成 16 位用户标识并保存
                userId = UUID.randomUUID().toString()
                    .replace(StringDecoder.decode(byteArrayOf(), 35), "")
                    .substring(0, 16)
                putPrefString(StringCipher.decode(byteArrayOf(), 120), userId)
            }
            builder.setCustomUserId(userId)
            builder.setListScene(featureLevel)
            // Keywords are added only when non-empty, so both null and "" leave them unset.
            if (!keyWords.isNullOrEmpty()) {
                builder.setKeyWords(keyWords)
            }
            builder.addExtra(
                StringCipher.decode(byteArrayOf(), 91),
                StringCipher.decode(byteArrayOf(), 167),
            )
            // Level 0 maps to REGULAR, 1 to LARGE and 2 to EXTRA_LARGE. Any other value, including
            // a negative one, falls back to REGULAR.
            builder.setLpFontSize(
                when (FontScaleSettings.getInstance().maxLevel) {
                    0 -> CpuLpFontSize.REGULAR
                    1 -> CpuLpFontSize.LARGE
                    2 -> CpuLpFontSize.EXTRA_LARGE
                    else -> CpuLpFontSize.REGULAR
                }
            )
            builder.setSubChannelId(ComponentDispatcher.findFirstNonEmptyValue(""))
            builder.build()
        }
        nativeCpuManager.setRequestParameter(requestParam)
        // Gives the SDK a request timeout of 10 seconds.
        nativeCpuManager.setRequestTimeoutMillis(10000)
        // 渠道号解析失败时使用 1022
        val adNum = slot.secondary.toIntOrNull() ?: 1022
        // loadAd only starts the asynchronous load. The suspendCoroutine block returns right after
        // it, and the result arrives later through the listener.
        nativeCpuManager.loadAd(count, adNum, true)
    }

    // ────────────────────────────────────────────────────────────
    // 回调
    // ────────────────────────────────────────────────────────────

    /**
     * 把广告加载结果交回挂起的协程。
     */
    class ResumeCallback<T>(
        @JvmField val cont: Continuation<Resource<AdItem>>,
    ) : Callback<Resource<AdItem>> {

        /**
         * Delivers the loaded or failed Resource as the return value of dispatchRequest.
         */
        override fun accept(data: Resource<AdItem>) {
            cont.resume(data)
        }
    }
}
