package app.binding.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.model2.LabeledFlag

/**
 * A screen's view model: true on [layoutRes] asks the screen to close; [stateLiveData] carries a
 * message that the screen shows while it is enabled and hides otherwise.
 */
abstract class BaseViewModel : app.base.BaseViewModel() {
    val layoutRes = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<LabeledFlag>()
}
