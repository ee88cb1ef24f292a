/*
 * View model base that holds loading and error state as live data. showError and clearError post
 * an enabled or disabled labeled flag to state.
 */
package app.binding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.model2.LabeledFlag

abstract class LoadingViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val state = MutableLiveData<LabeledFlag>()

    fun showError(s: String = "") {
        state.value = LabeledFlag(true, s)
    }

    fun clearError() {
        state.value = LabeledFlag(false)
    }

    val scope by lazy { viewModelScope }
}
