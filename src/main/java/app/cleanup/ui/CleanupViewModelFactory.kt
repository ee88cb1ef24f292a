/*
 * Creates the SyncViewModel for screens that pass this factory to ViewModelProvider; asking for
 * any other ViewModel class throws IllegalArgumentException.
 */
package app.cleanup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.q.bdo.StringDecoder

class CleanupViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SyncViewModel::class.java)) {
            SyncViewModel() as T
        } else throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 60))
    }
}
