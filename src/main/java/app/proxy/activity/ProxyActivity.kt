package app.proxy.activity

import android.content.Context
import app.config.error.ActivityTracker
import app.runtime.AppHelper

/** The context that the ad SDKs are given to make their views and ads: the screen on top, else the app. */
object ProxyActivity {
    @JvmStatic
    fun getActivity(): Context = ActivityTracker.getInstance().currentActivity ?: AppHelper.context

    val activityLazy: Context get() = getActivity()
}
