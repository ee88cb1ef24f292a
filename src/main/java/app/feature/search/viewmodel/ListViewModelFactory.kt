/*
 * Builds SearchViewModel for ViewModelProvider, backed by the repository's getInstance result.
 */
package app.feature.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.q.bdo.StringDecoder

import app.data.repository2.DataRepository as SearchRepository

// 搜索列表专用 ViewModel 工厂
class ListViewModelFactory() : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for SearchViewModel or any supertype of it. Every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(SearchRepository.getInstance()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 254))
    }
}
