package app.core.base.manager

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The app's open pages (written from the search input page's call): each page handed in is kept,
 * weakly, so that a finished page does not stay held.
 */
class ActivityTracker private constructor() {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null }
        activities.add(WeakReference(activity))
    }

    companion object {
        private val holder by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker = holder
    }
}
