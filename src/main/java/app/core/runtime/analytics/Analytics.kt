package app.core.runtime.analytics

import app.core.runtime.ReportFacade

/** The analytics entry of the event sender: events go on to the app's report facade. */
object Analytics {
    fun sendMessage(event: String) = ReportFacade.sendMessage(event)

    fun dispatch(event: String, params: Map<String, Any?>) = ReportFacade.dispatch(event, params)
}
