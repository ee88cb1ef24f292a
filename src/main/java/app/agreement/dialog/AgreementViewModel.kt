package app.agreement.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The privacy dialogs' model: the rows that tell what the app uses (OnboardingItems). */
class AgreementViewModel : ViewModel() {
    val items = MutableLiveData<List<EndpointKey>>()

    fun load() {
        items.value = OnboardingItems.items
    }

    fun loadAll() = load()
}
