package base.framework.common.startup.module

import android.app.Application
import android.content.Context

/** A module's start-up steps: its priority and the application's events (com.ui.ModuleInitializer). */
interface IModuleInitializer {
    fun getPriority(): Int

    fun preInit(application: Application)

    fun init(application: Application, context: Context, isMainProcess: Boolean)

    fun onCreate(application: Application, isMainProcess: Boolean)

    fun onLaunch(application: Application)

    fun onTrimMemory(application: Application, level: Int)
}
