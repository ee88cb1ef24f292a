package com.components

import android.app.Application
import android.content.Context
import app.plugin.loader.StartupTask
import app.recents.RecentsExclusionCallbacks

/**
 * Lifecycle Callbacks Initializer
 * Registers activity lifecycle callbacks when injection is enabled.
 */
class LifecycleCallbacksInitializer : StartupTask {

    override fun onCreate(app: Application, isInject: Boolean) {
        if (!isInject){return}

        app.registerActivityLifecycleCallbacks(RecentsExclusionCallbacks())
    }

    override fun getPriority(): Int = 2147483646

    override fun onAttach(app: Application, base: Context, isInject: Boolean) {
    }

    override fun onTerminate(app: Application) {
    }

    override fun onLowMemory(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

}
