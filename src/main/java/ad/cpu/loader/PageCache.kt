package ad.cpu.loader

import app.activity.tracker.AppSession
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.ApiResult
import app.ads.cpu.feed.CacheWriter
import app.ads.cpu.feed.CachedPageItem
import app.ads.cpu.feed.Message as Message2
import app.ads.cpu.feed.ApiResponse as PageListResponse
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.EventPayload
import app.analytics.model.TextPair
import app.coroutine.AppHolder
import app.coroutine.DigestHelper
import app.coroutine.FileUtils
import app.coroutine.FileUtils2
import app.coroutine.GsonUtils
import app.download.model.Resource
import app.flow.ext.ApiClientFactory
import app.log4.writeLog
import app.push.api.MessageApi
import app.push.repo.MessageRepository
import app.session.SessionTokenStore
import app.text.codec.TextCodec
import com.q.bdo.StringDecoder
import java.io.File
import java.util.ArrayList
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCache : MessageRepository {

    // Reads the cached page list for the pair from disk; null when nothing is stored.
    private suspend fun readCache(pair: TextPair): AdItem? = withContext(Dispatchers.IO) {
        val f = cacheFile(pair.secondary)
        val raw = FileUtils2.readFile(f.path)
        if (raw.isNullOrEmpty()) return@withContext null
        val type = PageListTypeToken().type
        val list = GsonUtils.fromJsonType<List<EventPayload>>(raw, type)
        AdItem(TextCodec.decode(byteArrayOf(), 232)).apply {
            textPair = pair
            items = list
        }
    }

    private fun cacheFile(s: String): File {
        val d = DigestHelper.hashSecondary(s)
        return File(FileUtils.getCacheFile(AppHolder.context), d)
    }

    private fun filterValid(list: List<CachedPageItem>): List<TextPair> {
        val out = ArrayList<TextPair>()
        for (p in list) {
            if (p.isDefaultStatus()) {
                out.add(TextPair(p.name, p.c))
            }
        }
        return out
    }

    private val api: MessageApi by lazy {
        ApiClientFactory.createService(
            FontScaleSettings.AdSettingsProvider.current().baseUrl(),
            MessageApi::class.java
        )
    }

    private fun getApiInternal(): MessageApi = api

    override suspend fun listAdChannels(page: Int): Resource<List<TextPair>> = withContext(Dispatchers.IO) {
        val result: Resource<List<TextPair>>? = run {
            val fraction = FontScaleSettings.AdSettingsProvider.current()
            fraction.actionConfig()
                ?: return@run Resource.error(
                    message = StringDecoder.decode(byteArrayOf(), 33)
                )
            val cfg = AppSession.getInstance().config
            val resp: PageListResponse<List<CachedPageItem>>? = runCatching {
                getApiInternal()
                    .fetchTabs(
                        cfg.networkType,
                        cfg.version,
                        cfg.brand,
                        cfg.appName,
                        cfg.appId
                    )
                    .await()
            }.onFailure { it.printStackTrace() }
                .getOrNull()
                ?: return@run Resource.error(
                    message = StringDecoder.decode(byteArrayOf(), 76)
                )
            val list = resp?.data
            if (list.isNullOrEmpty()) {
                return@run Resource.error(
                    message = StringDecoder.decode(byteArrayOf(), 22)
                )
            }
            val cleaned = filterValid(list)
            Resource.success(cleaned)
        }
        // Fallback when no result was produced above.
        result ?: Resource.error(message = TextCodec.decode(byteArrayOf(), 16))
    }

    override suspend fun fetchAd(
        key: String,
        pair: TextPair,
        page: Int
    ): Resource<AdItem> = withContext(Dispatchers.IO) {
        val fraction = FontScaleSettings.AdSettingsProvider.current()
        fraction.actionConfig()
            ?: return@withContext Resource.error(
                message = TextCodec.decode(byteArrayOf(), 117)
            )
        val resp: ApiResult<List<Message2>>? = runCatching {
            val cfg = AppSession.getInstance().config
            getApiInternal().fetchMessages(
                cfg.networkType,
                cfg.version,
                pair.secondary,
                cfg.brand,
                cfg.appName,
                cfg.appId
            ).await()
        }.onFailure { it.printStackTrace() }
            .getOrNull()
        wrapResponse(pair, resp)
    }

    override suspend fun cacheAd(entry: AdItem): Boolean { return writeEntry(entry) }

    override suspend fun loadAd(key: String, page: Int): Resource<AdItem> = withContext(Dispatchers.IO) {
        val actionConfig = FontScaleSettings.AdSettingsProvider.current().actionConfig()
        if (actionConfig == null) return@withContext Resource.error(
            message = TextCodec.decode(byteArrayOf(), 25)
        )

        val action = StringDecoder.decode(byteArrayOf(), 47)
        if (!actionConfig.isEnabled(action)) {
            return@withContext Resource.error(message = TextCodec.decode(byteArrayOf(), 88))
        }

        val sessionConfig = AppSession.getInstance().config
        val response = runCatching {
            getApiInternal().fetchConfig(
                sessionConfig.networkType,
                sessionConfig.version,
                sessionConfig.brand,
                sessionConfig.appName,
                sessionConfig.appId
            ).await()
        }.onFailure { it.printStackTrace() }.getOrNull()

        wrapResponse(TextPair(StringDecoder.decode(byteArrayOf(), 229), TextCodec.decode(byteArrayOf(), 35)), response)
    }

    override suspend fun getCachedAd(pair: TextPair): AdItem? {
        val flag = FontScaleSettings.AdSettingsProvider.current().isPersistent()
        SessionTokenStore.writeLog(TextCodec.decode(byteArrayOf(), 179), TextCodec.decode(byteArrayOf(), 44) + flag)
        if (!flag) return null
        return readCache(pair)
    }

    private fun wrapResponse(
        pair: TextPair,
        response: ApiResult<List<Message2>>?
    ): Resource<AdItem> {
        if (response == null) {
            return Resource.error(message = StringDecoder.decode(byteArrayOf(), 59))
        }
        val list = response.data?.value
        if (list.isNullOrEmpty()) {
            return Resource.error(message = TextCodec.decode(byteArrayOf(), 84))
        }
        val w = CacheWriter(TextCodec.decode(byteArrayOf(), 73))
        w.bindItems(pair, list)
        return Resource.success(w)
    }

    private suspend fun writeEntry(item: AdItem): Boolean = withContext(Dispatchers.IO) {
        val valid = item.items
        if (valid.isNullOrEmpty()) return@withContext false
        val pair = item.textPair ?: return@withContext false
        val json = GsonUtils.toJson(valid) ?: return@withContext false
        val f = cacheFile(pair.secondary)
        val path = f.path
        FileUtils2.writeFile(path, json)
    }

    companion object {
        @JvmField
        val TAG = TextCodec.decode(
            byteArrayOf(),
            85
        )

        private val singleton by lazy { PageCache() }

        @JvmStatic
        fun getInstance(): PageCache = singleton
    }
}
