package lib.app.core.context

import android.content.Context
import app.base.framework.AppContextHolder

/** The application context as the SDK initializers ask for it (written from its callers). */
object AppContext {
    @JvmStatic
    fun get(): Context = AppContextHolder.getContext()
}
