package ad.cpu.loader

import app.activity.tracker.AppSession
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.ApiResult
import app.ads.cpu.feed.CacheWriter
import app.ads.cpu.feed.CachedPageItem
import app.ads.cpu.feed.Message2
import app.ads.cpu.feed.PageListResponse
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
            setPair(pair)
            setEntries(list)
        }
    }

    private fun cacheFile(s: String): File {
        val d = DigestHelper.hashSecondary(s)
        return File(FileUtils.getCacheFile(AppHolder.context), d)
    }

    private fun filterValid(list: List<CachedPageItem>): List<TextPair> {
        val out = ArrayList<TextPair>()
        for (p in list) {
            if (p.isEnabled()) {
                out.add(TextPair(p.primary(), p.secondary()))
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

    override suspend fun fetchPages(page: Int): Resource<List<TextPair>> = withContext(Dispatchers.IO) {
        val result: Resource<List<TextPair>>? = run {
            val fraction = FontScaleSettings.AdSettingsProvider.current()
            fraction.actionConfig()
                ?: return@run Resource.error(
                    message = StringDecoder.decode(byteArrayOf(), 33)
                )
            val cfg = AppSession.companion.getInstance().config
            val resp: PageListResponse<List<CachedPageItem>>? = runCatching {
                getApiInternal()
                    .requestPages(
                        cfg.networkType,
                        cfg.version,
                        cfg.brand,
                        cfg.appName,
                        cfg.timezone
                    )
                    .await()
            }.onFailure { it.printStackTrace() }
                .getOrNull()
                ?: return@run Resource.error(
                    message = StringDecoder.decode(byteArrayOf(), 76)
                )
            val list = resp.data()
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

    override suspend fun fetchPageList(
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
            val cfg = AppSession.companion.getInstance().config
            getApiInternal().requestPageList(
                cfg.networkType,
                cfg.version,
                pair.secondary,
                cfg.brand,
                cfg.appName,
                cfg.timezone
            ).await()
        }.onFailure { it.printStackTrace() }
            .getOrNull()
        wrapResponse(pair, resp)
    }

    override suspend fun save(entry: AdItem): Boolean { return writeEntry(entry) }

    override suspend fun fetchPage(key: String, page: Int): Resource<AdItem> = withContext(Dispatchers.IO) {
        val actionConfig = FontScaleSettings.AdSettingsProvider.current().actionConfig()
        if (actionConfig == null) return@withContext Resource.error(
            message = TextCodec.decode(byteArrayOf(), 25)
        )

        val action = StringDecoder.decode(byteArrayOf(), 47)
        if (!actionConfig.isEnabled(action)) {
            return@withContext Resource.error(message = TextCodec.decode(byteArrayOf(), 88))
        }

        val sessionConfig = AppSession.companion.getInstance().config
        val response = runCatching {
            getApiInternal().requestPage(
                sessionConfig.networkType,
                sessionConfig.version,
                sessionConfig.brand,
                sessionConfig.appName,
                sessionConfig.timezone
            ).await()
        }.onFailure { it.printStackTrace() }.getOrNull()

        wrapResponse(TextPair(StringDecoder.decode(byteArrayOf(), 229), TextCodec.decode(byteArrayOf(), 35)), response)
    }

    override suspend fun loadCached(pair: TextPair): AdItem? {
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
        val list = response.payload()?.items()
        if (list.isNullOrEmpty()) {
            return Resource.error(message = TextCodec.decode(byteArrayOf(), 84))
        }
        val w = CacheWriter(TextCodec.decode(byteArrayOf(), 73))
        w.bind(pair, list)
        return Resource.success(w)
    }

    private suspend fun writeEntry(item: AdItem): Boolean = withContext(Dispatchers.IO) {
        val valid = item.getEntries()
        if (valid.isNullOrEmpty()) return@withContext false
        val pair = item.getPair() ?: return@withContext false
        val json = GsonUtils.toJson6(valid) ?: return@withContext false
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
