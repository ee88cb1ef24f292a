package app.refresh

import androidx.lifecycle.MutableLiveData

/** Tells the function lists that a function was used, so that they read their tiles again. */
class RefreshManager private constructor() {

    val refreshLiveData = MutableLiveData<Boolean>()

    fun refresh(force: Boolean) {
        refreshLiveData.postValue(force)
    }

    companion object {
        private val holder by lazy { RefreshManager() }

        @JvmStatic
        fun getInstance() = holder
    }
}
