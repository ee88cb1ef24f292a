package app.livedata.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A gate over switches (WallpaperMonitor's enabled state): [open] is true while every added source is true. */
class LiveDataGate private constructor() {
    private val sources = ArrayList<LiveData<Boolean>>()

    val open = MediatorLiveData<Boolean>()

    fun addSource(source: LiveData<Boolean>) {
        sources.add(source)
        open.addSource(source) { open.value = sources.all { it.value == true } }
    }

    companion object {
        @JvmStatic
        val instance: LiveDataGate by lazy { LiveDataGate() }
    }
}
