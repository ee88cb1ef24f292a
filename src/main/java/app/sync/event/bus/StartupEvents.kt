package app.sync.event.bus

import androidx.lifecycle.MutableLiveData

/** Start-up events of the app, for whoever observes them. */
class StartupEvents private constructor() {
    val events = MutableLiveData<String>()

    fun send(event: String) {
        events.postValue(event)
    }

    companion object {
        private val holder = lazy { StartupEvents() }

        @JvmStatic
        fun getInstance(): StartupEvents = holder.value
    }
}
