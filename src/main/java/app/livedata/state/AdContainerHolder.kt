package app.livedata.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Holds the readiness flag that CacheStateProvider hands out; it starts not ready. */
object AdContainerHolder {
    private val ready = MutableLiveData(false)

    fun observeReady(): LiveData<Boolean> = ready
}
