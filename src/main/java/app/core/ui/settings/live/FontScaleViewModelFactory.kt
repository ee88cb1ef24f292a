package app.core.ui.settings.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the settings screens' view models by their no-argument constructors. */
class FontScaleViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
