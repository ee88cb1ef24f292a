@file:JvmName("AppUtilsKt")

package app.util.appctx

import android.content.Context
import app.base.framework.AppContextHolder

/** The application context of the running app. */
fun getAppContext(): Context = AppContextHolder.application.applicationContext

@get:JvmName("appContext")
val appContext: Context
    get() = getAppContext()
