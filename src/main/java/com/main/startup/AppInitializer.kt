/*
 * Registers a startup task that starts ReminderScheduler with the Application only when onCreate
 * runs in the main process. Its other lifecycle callbacks do nothing, and it reports a priority of
 * 0.
 */
package com.main.startup

import android.app.Application
import android.content.Context
import app.core2.Marker
import app.plugin.loader.StartupTask
import app.timer.ReminderScheduler

class AppInitializer : StartupTask, Marker {
    override fun onCreate(application: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            // 仅在主进程中初始化提醒调度器
            ReminderScheduler.init(application)
        }
    }

    override fun onTerminate(application: Application) {
    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {

    }

    override fun onLowMemory(application: Application) {
    }

    override fun getPriority(): Int = 0

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
