package app.refresh.dispatch

import app.analytics.dispatch.SessionManager

/** Hands each tracked event (name and type) with its parameters to the session's listeners. */
class EventDispatcher {
    fun dispatch(event: Pair<String, String>, params: Map<String, Any?>) {
        for (listener in SessionManager.getInstance().getListeners()) {
            listener.trackEvent(event.first, HashMap<String, Any>().apply {
                for ((key, value) in params) if (value != null) put(key, value)
            })
        }
    }
}
