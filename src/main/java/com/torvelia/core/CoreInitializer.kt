package com.torvelia.core

import android.app.Application
import android.content.Context
import app.analytics.delegate.FontScaleSettings
import app.plugin.loader.StartupTask
import app.messaging.delivery.SessionManager
import app.core.runtime.AppRuntime
import com.strings.codec.StringDecoder

class CoreInitializer : StartupTask {
    override fun getPriority(): Int = 0

    override fun onCreate(app: Application, isDebug: Boolean) {
        if (!isDebug) return

        val runtime = AppRuntime
        runtime.getReadyLiveData().observeForever { ready ->
            if (ready) SessionManager.instance.init()
        }

        FontScaleSettings.instance.label = runtime.getConfigValue()
        FontScaleSettings.instance.minLevel = 1
        FontScaleSettings.instance.maxLevel = 3
    }

    override fun onAttach(app: Application, context: Context, isDebug: Boolean) {}
    override fun onLowMemory(app: Application) {}
    override fun onTrimMemory(app: Application, level: Int) {}
    override fun onTerminate(app: Application) {}

    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 12)
    }
}
