@file:JvmName("AppUtilsKt")

package app.util.appctx

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.base.framework.AppContextHolder

/** The application context of the running app. */
fun getAppContext(): Context = AppContextHolder.application.applicationContext

/** The running Application. */
fun getApplication(): Application = AppContextHolder.application

/** The resources of the running app. */
fun getAppResources(): Resources = getAppContext().resources

@get:JvmName("appContext")
val appContext: Context
    get() = getAppContext()

/** Shows a short toast over the running app. */
fun showToast(text: CharSequence) {
    android.widget.Toast.makeText(getAppContext(), text, android.widget.Toast.LENGTH_SHORT).show()
}
