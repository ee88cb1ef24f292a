/*
 * Routes ad-list and single-ad requests to one of two MessageRepository singletons. The choice is
 * made on every call by comparing the configured source name with a fixed decoded string. The
 * source name comes from the key of FontScaleSettings' current value, with a decoded fallback when
 * that value is null. fetchItem also reports the result message to RuleException.check with code 1
 * and, in mode 1, caches the loaded ad and logs the save result.
 */
package app.data.repository2

import com.q.bdo.StringDecoder
import ad.cpu.loader.CpuAdManager
import ad.cpu.loader.PageCache
import app.ads.cpu.feed.AdItem
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.TextPair
import app.download.model.Resource
import app.solvevik.init.RuleException
import app.log4.MessageLogger
import app.push.repo.MessageRepository
import app.session.SessionTokenStore
import app.util.codec.TextDecoder

/**
 * Picks the data source implementation from the configured source name.
 */
class ItemService private constructor() {

    /**
     * Read again on each access, so a settings change switches the source on the next call.
     */
    val sourceName: String
        get() = FontScaleSettings.getInstance().currentValue?.key
            ?: TextDecoder.decode(byteArrayOf(), 23)

    suspend fun fetchList(index: Int): Resource<List<TextPair>> =
        selectSource().listAdChannels(index)

    suspend fun fetchItem(adId: String, pair: TextPair?, mode: Int): Resource<AdItem> {
        // A non-null pair goes to fetchAd; without one, loadAd receives only the id and mode.
        val resource = if (pair != null) selectSource().fetchAd(adId, pair, mode)
                       else selectSource().loadAd(adId, mode)
        RuleException.check(1, resource.message)

        val ad = resource.data
        // Caching runs only for mode 1 with non-null data; for example, mode 0 or a null data
        // result returns the resource untouched.
        if (mode == 1 && ad != null) {
            // selectSource is evaluated again here rather than reused from the fetch above.
            val saved = selectSource().cacheAd(ad)
            MessageLogger.debug(SessionTokenStore.DEFAULT,
                TextDecoder.decode(byteArrayOf(), 124),
                TextDecoder.decode(byteArrayOf(), 66) + saved)
        }
        return resource
    }

    suspend fun fetchWithDefault(pair: TextPair?): AdItem? =
        selectSource().getCachedAd(
            pair ?: TextPair(
                TextDecoder.decode(byteArrayOf(), 81),
                StringDecoder.decode(byteArrayOf(-34), 103)))

    fun selectSource(): MessageRepository =
        if (sourceName == TextDecoder.decode(byteArrayOf(), 122))
            CpuAdManager.getInstance() else PageCache.getInstance()

    companion object {
        private val instanceLazy = lazy { ItemService() }

        /** The holder that Java callers name (`ItemService.INSTANCE.getInstance()`). */
        @JvmField
        val INSTANCE = this

        @JvmField
        val tag = TextDecoder.decode(byteArrayOf(), 236)

        @JvmStatic
        fun getInstance(): ItemService = instanceLazy.value
    }
}
