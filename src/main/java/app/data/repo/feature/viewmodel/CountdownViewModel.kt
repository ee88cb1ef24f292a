/*
 * Backs a countdown screen: it exposes the repository's item history and a seconds counter as
 * LiveData, and keeps the signed-in user and a time offset in SettingsStore. The counter lives
 * only in memory, while the offset is read from and written to the store on every access.
 * startPlayback checks for a stored user with a userId: if one is found, it loads cached items
 * keyed by that id; if not, it runs a repository search, each in viewModelScope.
 */
package app.data.repo.feature.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.text.codec.impl.StringCodec
import app.binding.viewmodel.BaseViewModel
import app.prefs2.SettingsStore
import app.player.model.TradeRecord
import app.items.viewmodel.ItemRepository
import com.q.bdo.StringDecoder
import kotlinx.coroutines.launch

class CountdownViewModel(private val repository: ItemRepository) : BaseViewModel() {
    val itemsLiveData = repository.history
    /**
     * Starts at 0 so the non-null assertion in addSeconds holds before any setSeconds call.
     */
    val secondsLiveData = MutableLiveData<Long>(0L)
    
    /**
     * The store is resolved on first use of the store property.
     */
    private val storeHolder = lazy { SettingsStore }
    
    val store: SettingsStore get() = storeHolder.value
    /**
     * Read from the store on each access, never cached here.
     */
    val timeOffset: Long get() = store.timeOffset
    
    private fun ifUserPresent(onUser: (TradeRecord) -> Unit, onNoUser: () -> Unit) {
        val user = store.user
        // A stored record with a null userId counts as no user.
        if (user?.userId != null) onUser(user) else onNoUser()
    }

    fun saveUser(record: TradeRecord) {
        store.user = record
    }

    fun isLoggedIn(): Boolean {
        return store.isLoggedIn()
    }

    fun setSeconds(seconds: Long) {
        secondsLiveData.value = seconds
    }

    fun addSeconds(seconds: Long) {
        // Uses setValue, so it must run on the main thread; for example 5 plus 3 publishes 8.
        secondsLiveData.value = secondsLiveData.value!! + seconds
    }

    /**
     * Read, add, write back: an offset of 100 advanced by 30 is stored as 130.
     */
    fun advanceTime(seconds: Long) {
        val current = timeOffset
        store.timeOffset = current + seconds
    }

    fun refreshItems(context: Context, key: String) {
        viewModelScope.launch {
            repository.loadCachedItems(context, key)
        }
    }

    /**
     * Default arguments are evaluated on each call that omits them.
     */
    fun startPlayback(context: Context, s: String = StringDecoder.decode(byteArrayOf(), 128), i: Int = 1, i1: Int = Int.MAX_VALUE, s1: String = StringCodec.decode(byteArrayOf(), 242)) {
        ifUserPresent({ user -> refreshItems(context, user.userId.toString()) }, {
            viewModelScope.launch {
                repository.searchItems(context, s, i, i1, s1)
            }
        })
    }

    /**
     * Ignores modelClass and always builds a CountdownViewModel, so the unchecked cast holds only
     * when that type is requested.
     */
    class Factory(private val store: ItemRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CountdownViewModel(store) as T
    }
}
