package app.lottie.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the runner's PlaybackViewModel, shared by the host activity and its step pages. */
class SessionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlaybackViewModel::class.java)) return PlaybackViewModel() as T
        throw IllegalArgumentException(modelClass.name)
    }
}
