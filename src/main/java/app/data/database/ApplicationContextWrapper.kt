package app.data.database

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * A ContextWrapper that hands out its base context as the application context
 * when the base context already is the Application.
 */
class ApplicationContextWrapper(base: Context) : ContextWrapper(base) {
    override fun getApplicationContext(): Context {
        val baseContext = baseContext
        return if (baseContext is Application) {
            baseContext
        } else {
            super.getApplicationContext()
        }
    }
}
