/*
 * Builds the ActivityTracker view model with its no-argument constructor and rejects every other
 * requested class by throwing.
 */
package app.ui.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.q.bdo.StringDecoder

class PageViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 如果请求的类是 ActivityTracker，则手动创建实例
        if (modelClass.isAssignableFrom(ActivityTracker::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ActivityTracker() as T
        }
        // 其它类型不受支持
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 86))
    }
}
