package app.core.ui.settings.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.viewmodel.BaseViewModel

/** The mode dialog's view model (OptionsFragment): the mode picked on its two option buttons. */
class SettingsViewModel : BaseViewModel() {
    private val selectedMode = MutableLiveData<Int>()

    fun selectMode(mode: Int) {
        selectedMode.value = mode
    }

    fun getSelectedMode(): LiveData<Int> = selectedMode
}
