package app.main.ui.agreement.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.agreement.dialog.EndpointKey
import app.agreement.dialog.OnboardingItems

/** The second-chance dialog's model: the rows that tell what the app uses (OnboardingItems). */
class ExitViewModel : ViewModel() {
    val items = MutableLiveData<List<EndpointKey>>()

    fun load() {
        items.value = OnboardingItems.items
    }
}
