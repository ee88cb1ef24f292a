@file:JvmName("AppUtilsKt")

package app.util.appctx

import android.content.Context
import android.content.res.Resources
import app.base.framework.AppContextHolder

/** The application context of the running app. */
fun getAppContext(): Context = AppContextHolder.application.applicationContext

/** The resources of the running app. */
fun getAppResources(): Resources = getAppContext().resources

@get:JvmName("appContext")
val appContext: Context
    get() = getAppContext()
