/*
 * Supplies ViewModelProvider with a ProgressViewModel backed by a new SharedState and rejects
 * every other requested class.
 */
package app.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.state.SharedState
import com.q.bdo.StringDecoder

class ProgressViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ProgressViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProgressViewModel(SharedState()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 187))
    }
}
