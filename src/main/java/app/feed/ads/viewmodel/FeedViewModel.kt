/*
 * Keeps a paged feed and splices ad load requests into item lists. load runs on an IO coroutine,
 * fetches the next page from the repository and posts it to pages on refresh or to ads otherwise.
 * insertAds is called separately on each list and keeps firstPage and insertedCount between calls,
 * so ad spacing continues from one page to the next. Both paths skip their ad work when the
 * FontScaleSettings isEnabled2 flag is set.
 */
package app.feed.ads.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.LoadRequest
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.TextPair as FeedParams
import app.core.util.text.decode.TextDecoder
import app.data.repository2.ItemService as AdRepository
import app.download.model.Resource
import app.main.ui.home.feed.ActivityTracker as ActionSheetHelper
import app.flow.ext.CoroutineLauncher
import ads.loader.AdLoader
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class FeedViewModel(
    private val repository: AdRepository
) {
    companion object {
        const val DEBUG: Boolean = true

        @JvmField
        val encodedKey:String = StringDecoder.decode(byteArrayOf(), 227)

        private val stringKey:String = TextDecoder.decode(byteArrayOf(), 87)
    }
    val pages = MutableLiveData<Resource<AdItem>>()

    val ads = MutableLiveData<Resource<AdItem>>()

    /**
     * Last page number fetched successfully; load asks for the one after it unless refreshing.
     */
    private var requestCounter = AtomicInteger(0)

    private var firstPage = true

    private var insertedCount = 0

    /**
     * The first ad slot uses minLevel as its gap and every later slot uses maxLevel.
     */
    private fun getPageSize(): Int =
        if (firstPage) FontScaleSettings.getInstance().minLevel else FontScaleSettings.getInstance().maxLevel

    // Inserts an ad placeholder after every page-size items; the offset carries over to the next call.
    fun insertAds(context: Context, reset: Boolean,items: List<Any>):List<Any> {

        if(FontScaleSettings.getInstance().isEnabled2){
            return items
        }
        val adFeedItems = items.toMutableList()

        if (reset) {
            firstPage = true
            insertedCount = 0
        }

        // insertedCount holds how many items followed the last ad, so this continues the gap from
        // the previous list; it is clamped to 0 when that count already exceeds the gap.
        var index = getPageSize() - insertedCount
        if (index < 0) index = 0

        while (index < adFeedItems.size) {
            val int = index+1
            val loadRequest = LoadRequest(StringDecoder.decode(byteArrayOf(), 77), ActionSheetHelper.createRandomModel(int), ActionSheetHelper.createDefaultNativeModel(int))
            adFeedItems.add(index, loadRequest)
            firstPage = false
            index = int + getPageSize()
        }
        // Counts the items after the last inserted ad. With gaps 3 then 5 on 10 items, ads go at 3
        // and 9 and index ends at 15, so 12 - (15 - 5) = 2. If no ad was inserted, this is the
        // whole list size.
        insertedCount = adFeedItems.size - (index - getPageSize())

        return adFeedItems
    }

    fun load(source:String,refresh: Boolean,params: FeedParams?){
        CoroutineLauncher.launchIo {
            if(!FontScaleSettings.getInstance().isEnabled2){
                if(AdLoader.getInstance().parseCode(StringDecoder.decode(byteArrayOf(), 37)) < 2)
                    AdLoader.getInstance().hasAdFor(StringDecoder.decode(byteArrayOf(), 73))
            }

            val page = if(refresh) 1 else requestCounter.get() + 1

            var resource = repository.fetchItem(source,params,page)


            // The counter advances only on success, so a failed next-page load requests the same
            // page number again.
            if (resource.isSuccess()) {
                requestCounter.set(page)
            }
            if (refresh){
                pages.value = resource
                // A failed refresh falls back to fetchWithDefault, and pages keeps the failure
                // unless that call returns non-null.
                if(!resource.isSuccess()) {
                    loadPage(params)
                }
            }else{
                ads.value = resource
            }

            if (!FontScaleSettings.getInstance().isEnabled2) {
                if(AdLoader.getInstance().parseCode(TextDecoder.decode(byteArrayOf(), 188)) < 4)
                    AdLoader.getInstance().hasAdFor(StringDecoder.decode(byteArrayOf(), 136))
            }
        }
    }

    private suspend fun loadPage(params: FeedParams?) {
        val it = repository.fetchWithDefault(params)

        if (it != null) {
            pages.value = Resource.success(it)
        }
    }

}
