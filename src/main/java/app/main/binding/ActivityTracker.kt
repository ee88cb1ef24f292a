package app.main.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel

/** The view model of the ad landing page (com.calrinex.web.WebViewActivity). */
class ActivityTracker : BaseViewModel() {
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ActivityTracker() as T
    }
}
