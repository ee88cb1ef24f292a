package lib.app.core.startup.api

import android.app.Application
import android.content.Context

/** A start-up step of the app core (SdkInitializer): its priority and the application's events. */
interface StartupComponent {
    fun getPriority(): Int

    fun onCreate(application: Application, context: Context, isMainProgress: Boolean)

    fun onStart(application: Application, isMainProgress: Boolean)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    fun onTerminate(application: Application)
}
