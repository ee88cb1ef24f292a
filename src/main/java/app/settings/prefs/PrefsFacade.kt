/*
 * Keeps an application Context and lazily builds one shared PreferenceStore from it, with helpers
 * that seed flag values. Call init before anything reaches the store, or the !! throws; later init
 * calls do not replace a store already built.
 */
package app.settings.prefs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
object PrefsFacade {

    private var appContext: Context? = null

    private val storeHolder: PreferenceStore by lazy {
        PreferenceStore(getAppContext()!!)
    }

    private fun currentStore() = storeHolder

    fun initFlag(key: String, defaultValue: () -> Boolean) {
        // A missing key and a stored false both read false, so this also overwrites an explicit
        // false; initIfMissing writes only when the key is absent.
        if (!currentStore().getBoolean(key, false)) {
            currentStore().putBoolean(key, defaultValue())
        }
    }

    fun setIfMatches(key: String, expected: Boolean, defaultValue: () -> Boolean) {
        if (currentStore().getBoolean(key, false) == expected) {
            currentStore().putBoolean(key, defaultValue())
        }
    }

    fun getFlag(key: String) = BooleanFlag(key, currentStore())

    @JvmStatic
    fun getAppContext(): Context? {
        return appContext
    }

    fun init(context: Context) {
        appContext = if (context !is Application) context.applicationContext else context
    }

    fun getStore(): PreferenceStore {
        return currentStore()
    }

    fun initIfMissing(key: String, defaultValue: () -> Boolean) {
        if (!currentStore().contains2(key)) {
            currentStore().putBoolean(key, defaultValue())
        }
    }

}
