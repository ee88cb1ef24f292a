package app.binding.module

import android.app.Application

/** A module that the app's start-up module (AppStartupModule) creates with the app; only its call is named. */
interface ModuleInitializer {
    fun onCreate(application: Application)
}
