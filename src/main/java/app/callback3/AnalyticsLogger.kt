package app.callback3

import app.core.runtime.ReportFacade

/** Sends one analytics event with its parameters through the app's report door. */
object AnalyticsLogger {

    fun sendEvent(eventName: String, params: Map<String, String>) = ReportFacade.report(eventName, params)
}
