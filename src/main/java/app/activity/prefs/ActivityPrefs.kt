package app.activity.prefs

import app.base.framework.AppContextHolder
import app.optout.OptOutManager

/** The opt-out switch of the settings list: the app's [OptOutManager], for the app's context. */
object ActivityPrefs {
    @JvmStatic
    fun isOptOut(): Boolean = OptOutManager.getInstance().checkStatus(AppContextHolder.getApplication())

    @JvmStatic
    fun setOptOut(optOut: Boolean): Boolean = OptOutManager.getInstance().setOptOut(AppContextHolder.getApplication(), optOut)
}
