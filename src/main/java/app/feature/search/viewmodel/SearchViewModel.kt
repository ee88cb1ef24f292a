/*
 * Holds the search query and filter, loads result pages through the repository, and inserts ad
 * items into the list at intervals. A refresh loads page 1 and posts to resultState, while a later
 * page posts to listState. appendPageItems uses loadedCount to carry the ad spacing from one page
 * to the next. The first interval uses the settings' minLevel and later intervals use maxLevel.
 */
package app.feature.search.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.delegate.FontScaleSettings
import ads.loader.AdLoader
import app.base2.ScopedViewModel
import app.download.model.Resource
import app.main.ui.home.feed.ActivityTracker as ActionSheetHelper
import app.data.repository2.DataRepository as SearchRepository
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.LoadRequest
import app.util.text.codec.core.StringDecoder2
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 搜索列表：保存搜索参数、分页加载结果，并在列表中按间隔插入广告项
 */
class SearchViewModel(private val repository: SearchRepository) : ScopedViewModel() {

    companion object {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder2.decode(byteArrayOf(), 22)

        private val CONFIG_KEY = StringDecoder.decode(byteArrayOf(), 77)
    }

    // 上次插入广告之后已追加的条目数
    private var loadedCount = 0

    val resultState = MutableLiveData<Resource<AdItem>>()
    val listState = MutableLiveData<Resource<AdItem>>()

    private val pageCounter = AtomicInteger(0)
    private var firstLoad = true

    var query: String = ""
    var filter: String = ""

    private fun pageSize(): Int = if (firstLoad) {
        FontScaleSettings.getInstance().minLevel
    } else {
        FontScaleSettings.getInstance().maxLevel
    }

    fun search(
        query: String,
        filter: String
    ) {
        this.query = query
        this.filter = filter
        // An ad is requested only when the loader reports none for the first key.
        if (!AdLoader.getInstance().hasAds(StringDecoder2.decode(byteArrayOf(), 2))) {
            AdLoader.getInstance().hasAdFor(StringDecoder2.decode(byteArrayOf(), 9))
        }
        loadPages(true)
    }

    fun loadPages(isRefresh: Boolean) {
        launchCoroutine {
            // A refresh always restarts at page 1 and ignores the stored counter.
            val nextPage = if (isRefresh) 1 else pageCounter.get() + 1
            val result = repository.fetchData(filter, nextPage)

            // The counter moves forward only when isDefault() holds, so any other result makes the
            // next call ask for the same page again.
            if (result.isDefault()) pageCounter.set(nextPage)
            if (isRefresh) resultState.value = result else listState.value = result
        }
    }

    /**
     * 在列表中按间隔插入广告项
     * @param rawItems 原始数据列表
     * @return 插入广告后的新列表
     */
    fun appendPageItems(isRefresh: Boolean, rawItems: List<Any>): List<Any> {
        val items = rawItems.toMutableList()
        if (isRefresh) {
            firstLoad = true
            loadedCount = 0
        }

        var insertIndex = pageSize() - loadedCount
        // The index never drops below 0, so an ad goes at the front when the carried count already
        // fills the interval.
        insertIndex = insertIndex.coerceAtLeast(minimumValue = 0)
        while (insertIndex < items.size) {

            // 插入广告
            items.add(
                insertIndex,
                LoadRequest(
                    StringDecoder.decode(byteArrayOf(), 8),
                    ActionSheetHelper.createRandomModel(insertIndex + 1),
                    ActionSheetHelper.createDefaultNativeModel(insertIndex + 1),
                )
            )
            // Once an ad is placed, later gaps use maxLevel.
            firstLoad = false
            insertIndex += pageSize() + 1
        }
        // Counts the items after the last ad. With pageSize 3 and then 5, 8 items get an ad at 3,
        // so the next index is 9 and 9 - (9 - 5) gives 5.
        loadedCount = items.size - (insertIndex - pageSize())

        return items
    }
}
