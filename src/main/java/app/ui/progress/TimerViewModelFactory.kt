package app.ui.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes [TimerViewModel] for [LottieProgressFragment] (written from its call). */
class TimerViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TimerViewModel::class.java)) return TimerViewModel() as T
        throw IllegalArgumentException(modelClass.name)
    }
}
