/*
 * The view model exposes the repository's four MutableLiveData holders directly, so observers of
 * these properties see whatever the repository posts into them. Each load method launches a
 * coroutine in viewModelScope that calls one repository method and does not wait for it, so its
 * results arrive only through those holders. publishItems writes into the same holder that the
 * repository's history field backs. The nested factory builds the view model around a given
 * repository.
 */
package app.items.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.viewmodel.BaseViewModel
import app.core.text.codec.strings.StringDecoder
import app.player.model.MediaItem
import app.player.model.TradeRecord
import com.q.bdo.StringDecoder2
import kotlinx.coroutines.launch

/**
 * ViewModel exposing the repository's item lists and launching its loads.
 */
class ItemListViewModel(
    private val repository: ItemRepository,
) : BaseViewModel() {

    /**
     * Each property holds the same object as the repository field, not a copy, so a post on either
     * side reaches the same observers.
     */
    val ongoingItems: MutableLiveData<List<TradeRecord>> = repository.results
    val recentItems: MutableLiveData<List<TradeRecord>> = repository.items
    val pageItems: MutableLiveData<List<TradeRecord>> = repository.history
    val bookmarks: MutableLiveData<List<MediaItem>> = repository.suggestions

    fun publishItems(items: List<TradeRecord>) {
        // postValue may be called from any thread and is applied later on the main thread, so only
        // the last of several quick posts may be delivered.
        pageItems.postValue(items)
    }

    fun fetchPages(context: Context, query: String = "", page: Int = 1, pageSize: Int = Int.MAX_VALUE) {
        // The launched coroutine is cancelled when the view model is cleared, which can stop a
        // load that is still running.
        viewModelScope.launch {
            repository.loadItems(context, query, page, pageSize)
        }
    }

    fun loadChapters(context: Context, query: String = "", page: Int = 1, pageSize: Int = Int.MAX_VALUE) {
        viewModelScope.launch {
            repository.loadHistory(context, query, page, pageSize)
        }
    }

    fun syncAll(context: Context) {
        viewModelScope.launch {
            repository.loadSuggestions(context)
        }
    }

    /**
     * These defaults are evaluated again on each call that leaves the arguments out.
     */
    fun downloadPages(
        context: Context,
        query: String = StringDecoder2.decode(byteArrayOf(), 130),
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE,
        creator: String = StringDecoder2.decode(byteArrayOf(), 10),
    ) {
        viewModelScope.launch {
            repository.searchItems(context, query, page, pageSize, creator)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 100)
    }

    class ViewModelFactory(
        private val repository: ItemRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so this returns an ItemListViewModel for whatever class
            // is requested.
            return ItemListViewModel(repository) as T
        }
    }
}
