package com.torvelia.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.plugin.loader.StartupTask
import app.livedata.state.LiveDataRequestHandler
import app.core2.Marker
import app.log2.Logger
import app.binding.generated.mapper.ValueStore
import app.platform.core.service.session.SessionService
import app.delay.scheduler.TaskRegistry
import app.text.codec.internal.bytes.ByteStringDecoder

class LazyModelInitializer : StartupTask, Marker {
    override fun onCreate(app: Application, isDebug: Boolean) {
        if (!isDebug) return
        // Swaps the matching registered task for one wrapped in a LiveDataRequestHandler.
        val background = TaskRegistry.instance.all.firstOrNull {
            ByteStringDecoder.decode(byteArrayOf(), 248) == it.name
        }
        if (background == null) {
            getHelper().warn(ByteStringDecoder.decode(byteArrayOf(), 80))
            Logger.logDeprecatedB(tag, ByteStringDecoder.decode(byteArrayOf(), 179))
            return
        }
        TaskRegistry.instance.remove(background)
        TaskRegistry.instance.register(LiveDataRequestHandler(background))
    }
    private fun createLiveData() = MutableLiveData<Boolean>()
    val modelHolder: SessionService by lazy {
        ValueStore.getService<Any>(ByteStringDecoder.decode(byteArrayOf(), 136))
            as SessionService
    }
    override fun onAttach(app: Application, context: Context, isDebug: Boolean) {}

    override fun onLowMemory(app: Application) {}

    override fun onTrimMemory(app: Application, level: Int) {}

    override fun onTerminate(app: Application) {}

    override fun getPriority(): Int = 2

    companion object {
        private val tag: String = ByteStringDecoder.decode(byteArrayOf(), 118)
        private val marker: String = ByteStringDecoder.decode(byteArrayOf(), 96)
        private fun getHelper(): Logger.LogWrapper = Logger.getLogger(tag)
    }
}
