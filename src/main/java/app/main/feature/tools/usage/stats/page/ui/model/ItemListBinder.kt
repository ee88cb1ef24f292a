package app.main.feature.tools.usage.stats.page.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.settings.live.SpeedViewModel

/** Makes the traffic page's view model (written from `UsageAccessFragment`, its only caller). */
class ItemListBinder : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SpeedViewModel() as T
}
