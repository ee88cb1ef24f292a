package app.analytics.bridge

import android.app.Application
import app.analytics.dispatch.SessionManager

/** The analytics start (com.quararo.AppInitializer): opens the analytics session on the application, once. */
object AnalyticsInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        SessionManager.instance.attachContext(application)
        SessionManager.instance.initialize(application)
    }
}
