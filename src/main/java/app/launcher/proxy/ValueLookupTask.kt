/*
 * Reads one metadata value through MetaDataCache when called, defaulting to the application
 * context and substituting defaultValue whenever the lookup yields null.
 */
package app.launcher.proxy

import android.content.Context
import app.base.framework.AppContextHolder
import app.binding.util.MetaDataCache
import java.util.concurrent.Callable

open class ValueLookupTask(private val context: Context = AppContextHolder.AppContext.getApplication(),
                      private val key: String, private val defaultValue: String = "") :
    Callable<String> {
    override fun call(): String {
        val s = MetaDataCache.getMetaData(context, key, defaultValue)
        return s ?: defaultValue
    }

}
