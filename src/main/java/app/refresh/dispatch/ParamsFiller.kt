package app.refresh.dispatch

import android.content.Context

/** Adds the session's common parameters to an event; the session defines none of its own. */
class ParamsFiller {
    fun fillParams(context: Context, params: MutableMap<String, Any?>) = Unit
}
