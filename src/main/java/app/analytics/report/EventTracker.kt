package app.analytics.report

import app.event.EventDispatcher
import app.http.params.Endpoint
import sdk.ad.base.listener.AdInstance

/**
 * Hands the ad engine's events to the app's event dispatcher (its backends): the field maps that
 * AnalyticsReporter builds, and the session states that CacheManager takes, with the ad they reached.
 */
object EventTracker {
    @JvmStatic
    fun sendEvent(category: String, action: String, fields: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        for ((key, value) in fields) if (value != null) values[key] = value
        EventDispatcher.instance.trackEvent(category, action, "", values)
    }

    @JvmStatic
    fun reportStatus(ad: AdInstance, status: Endpoint) {
        sendEvent(ad.slotId, status.name, ad.extras)
    }
}
