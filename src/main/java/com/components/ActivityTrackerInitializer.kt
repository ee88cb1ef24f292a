package com.components

import android.app.Application
import android.content.Context
import app.plugin.loader.StartupTask
import app.lifecycle2.ActivityLifecycleLogger

class ActivityTrackerInitializer : StartupTask {

    override fun onCreate(app: Application, isInject: Boolean) {
        if (!(isInject)) {
            return
        }
        app.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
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
