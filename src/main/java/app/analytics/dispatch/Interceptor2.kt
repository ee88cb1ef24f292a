package app.analytics.dispatch

/** Sees each event before it is stored; a [Decision] that is not allowed drops the event. */
interface Interceptor2 {
    fun intercept(eventName: String, eventType: String, params: Map<String, Any?>): Decision

    class Decision(val isAllowed: Boolean, val code: Int, val reason: String)
}
