package app.ui.host2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.view.window.WindowHost

class ActivityHost(override val activity: Activity) : WindowHost {
    private var target: Any? = null

    override val parent: ViewGroup?
        get() = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun setData(data: Any) {
        target = data
    }

    override fun canHandle(other: Any): Boolean {
        return target == other
    }

    override fun close() {
        // no-op
    }
}
