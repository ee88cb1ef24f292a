package app.cart.summary.view.storage.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding.viewmodel.BaseViewModel
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt

/** The function list page's state: the registered functions, and the signal that closes the page. */
class SettingsViewModel : BaseViewModel() {

    fun storagePrompts(): List<StoragePrompt>? = ConsentManager.getInstance().getPrompts().values.toList()

    fun dismissSignal(): MutableLiveData<Boolean> = layoutRes
}
