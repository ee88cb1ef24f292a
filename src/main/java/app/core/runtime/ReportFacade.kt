package app.core.runtime

import app.event.TrackerHub

/** One door for the app's analytics events: each event goes to the observers of the tracker hub. */
object ReportFacade {
    @JvmStatic
    fun getInstance(): ReportFacade = this

    @get:JvmName("instanceRef")
    val instance: ReportFacade
        get() = this

    fun dispatch(event: String, params: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) values[key] = value }
        TrackerHub.instance.track(event, values)
    }

    fun sendMessage(event: String) = dispatch(event, emptyMap())

    fun message(event: String) = dispatch(event, emptyMap())

    fun report(event: String, params: Map<String, Any?>) = dispatch(event, params)

    /** An event from a page: where the page was opened from, and one parameter. */
    fun report(event: String, source: String, key: String, value: String) =
        dispatch(event, mapOf("source" to source, key to value))

    fun record(event: String, params: Map<String, Any?>) = dispatch(event, params)
}
