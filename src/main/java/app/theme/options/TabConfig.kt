/*
 * Base for tab configurations whose style is loaded once, cached, and written back as JSON only by
 * persistent subclasses.
 */
package app.theme.options

import app.binding.app.DebugLog
import app.prefs.mmkv.PreferenceStore
import app.util.crypto.StringDecoder
import com.google.gson.Gson
import com.strings.decoder.StringDecoder2

abstract class TabConfig {

    @JvmField
    var cachedTabStyle: ThemeSettings? = null

    open fun isPersistent(): Boolean {
        return false
    }

    open fun isAutoSave(): Boolean {
        return false
    }

    abstract fun getStorageKey(): String

    abstract fun getPreferenceName(): String

    abstract fun loadTabStyle(): ThemeSettings

    abstract fun getIconResId(): Int

    abstract fun getTabMode(): Int

    fun getTabStyle(): ThemeSettings {
        // After the first call the cached style is returned, and loadTabStyle is not called again
        // until the cache is replaced.
        return cachedTabStyle ?: loadTabStyle().also { cachedTabStyle = it }
    }

    fun saveTabStyle(tabStyleNormal: ThemeSettings) {
        // A non-persistent configuration only logs here. Nothing is written and the cached style
        // stays as it was.
        if (!isPersistent()) {
            DebugLog.logDebug(StringDecoder2.decode(byteArrayOf(), 193))
            return
        }
        PreferenceStore.getInstance().putString(StringDecoder.decodeString(byteArrayOf(), 192), Gson().toJson(tabStyleNormal))
        this.cachedTabStyle = tabStyleNormal
    }
}
