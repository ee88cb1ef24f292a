package app.analytics.model

import android.view.View

/**
 * The views of a listed content item that its callback ([EventPayload.callback]) is handed: the item's
 * root, the views that show the item (and take its clicks) and the extra handles.
 */
class ViewSlots(val traceRoot: View, val slots: List<View>, val handles: List<View>) {
    val anchorView: View
        get() = traceRoot

    val visibleViews: List<View>
        get() = slots
}
