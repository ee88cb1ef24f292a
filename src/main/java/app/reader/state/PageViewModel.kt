/*
 * Loads pages of TextPair items from the repository into pages and caches one FeedViewModel per
 * item. loadPage publishes each fetched Resource in the scoped coroutine; viewModelFor returns the
 * cached FeedViewModel or creates one on the same repository.
 */
package app.reader.state

import androidx.lifecycle.MutableLiveData
import app.analytics.model.TextPair
import app.base2.ScopedViewModel
import app.data.repository2.ItemService as AdRepository
import app.download.model.Resource
import app.feed.ads.viewmodel.FeedViewModel
import com.strings.decoder.StringDecoder

class PageViewModel(private val repository: AdRepository) : ScopedViewModel() {

    companion object {
        @JvmField
        val decodedTag: String = StringDecoder.decode(byteArrayOf(), 16)
    }

    val pages = MutableLiveData<Resource<List<TextPair>>>()

    /**
     * Keyed by TextPair equality, with null allowed; entries are never removed.
     */
    val itemViewModels = HashMap<TextPair?, FeedViewModel>()

    fun loadPage(page: Int) {
        launchCoroutine {
            // Each result replaces the previous page rather than appending to it.
            pages.value = repository.fetchList(page)
        }
    }

    fun viewModelFor(struct: TextPair?): FeedViewModel =
        itemViewModels[struct]
            ?: FeedViewModel(repository).also {
                itemViewModels[struct] = it
            }
}
