package api.client.remote

import app.analytics.core2.Tracker
import app.core.runtime.AppRuntime

/** Where the network layer reports its events: the app's analytics tracker, as its twin app.net.logging.AnalyticsReporter does. */
object SessionManager {
    val logger: Tracker get() = Tracker.instance

    fun isDebugMode(): Boolean = AppRuntime.isDebugMode()
}
