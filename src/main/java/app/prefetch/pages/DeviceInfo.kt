package app.prefetch.pages

import app.core.runtime.AppRuntime
import java.util.concurrent.Executors

/** Reads the device facts that AppRuntime's config gives once, off the main thread, for later use. */
object DeviceInfo {
    @Volatile
    var facts: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    fun initBackgroundTasks() {
        Executors.newSingleThreadExecutor().execute {
            val config = AppRuntime.getConfig()
            facts = mapOf(
                "brand" to config.getBrand(), "model" to config.getModel(),
                "os" to config.getOsVersion(), "device" to config.getDeviceId()
            )
        }
    }
}
