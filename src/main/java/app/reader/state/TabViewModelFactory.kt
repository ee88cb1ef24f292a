/*
 * Builds PageViewModel instances with the shared ItemService instance for ViewModelProvider.
 */
package app.reader.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.codec.StringDecoder
import app.data.repository2.ItemService as AdRepository

/**
 * 创建 ViewModel的 Factory
 */
class TabViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other ViewModel class fails at once with IllegalArgumentException rather than
        // returning a wrong type.
        if (modelClass.isAssignableFrom(PageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PageViewModel(AdRepository.getInstance()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 156))
    }
}
