/*
 * Answers each create call with a new NetworkStatusViewModel, whatever class is asked for.
 */
package app.main.feature.tools.home.days.event.countdown.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.settings.live.NetworkStatusViewModel

/** Makes the countdown screen's view model. */
class AdMetadata : ViewModelProvider.Factory {
    /**
     * Unchecked cast: a request for any other class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetworkStatusViewModel() as T
}
