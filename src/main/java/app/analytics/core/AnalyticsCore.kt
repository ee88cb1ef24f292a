package app.analytics.core

import android.app.Application
import app.tracking.api.EventTracker

/**
 * The analytics core that `app.core.runtime2.AppCore` goes through: the application and the
 * event tracker (its delegate) that the app hands in when it sets [instance].
 */
class AnalyticsCore(val application: Application, val delegate: EventTracker) {
    companion object {
        lateinit var instance: AnalyticsCore
    }
}
