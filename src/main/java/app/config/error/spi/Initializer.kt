package app.config.error.spi

import android.app.Application
import android.content.Context

/** A module's start step, found as a DRouter service and run by [StartupManager], the higher [priority] first. */
interface Initializer {
    val priority: Int

    fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean)

    fun onAppAttach(application: Application, isMainProcess: Boolean)
}
