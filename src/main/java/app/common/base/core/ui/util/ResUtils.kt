package app.common.base.core.ui.util

import android.app.Application
import app.base.framework.AppContextHolder

/** The Application and its strings, for the dialogs. */
object ResUtils {
    @JvmStatic
    fun getApplication(): Application = AppContextHolder.getApplication()

    @JvmStatic
    fun getString2(resId: Int): String = AppContextHolder.getString(resId)
}
