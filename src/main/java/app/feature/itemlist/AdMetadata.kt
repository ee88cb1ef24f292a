package app.feature.itemlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lottie.playback.SessionViewModelFactory

/** Makes the LAN scan page's view models: its ProbeViewModel and the runner's PlaybackViewModel. */
class AdMetadata : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == ProbeViewModel::class.java) ProbeViewModel() as T else SessionViewModelFactory().create(modelClass)
}
