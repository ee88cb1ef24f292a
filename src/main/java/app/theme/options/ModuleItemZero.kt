/*
 * Supplies one tab configuration: mode 0, a fixed icon, and a style saved in the preference store.
 * The style is stored as JSON and falls back to a default when nothing is saved.
 */
package app.theme.options

import app.prefs.mmkv.PreferenceStore
import app.util.crypto.StringDecoder
import com.google.gson.Gson
import com.strings.decoder.StringDecoder2
import com.ralsaria.android.R

class ModuleItemZero : TabConfig() {

    override fun getTabMode(): Int = 0

    override fun getStorageKey(): String = StringDecoder2.decode(byteArrayOf(), 17)

    override fun getPreferenceName(): String = StringDecoder.decodeString(byteArrayOf(), 223)

    override fun loadTabStyle(): ThemeSettings {
        // This uses the same decoder arguments for the key as TabConfig.saveTabStyle.
        val savedStyle = PreferenceStore.getInstance().getString(StringDecoder.decodeString(byteArrayOf(), 192), "")
        return if (savedStyle.isNullOrEmpty()) {
            ThemeSettings(40, 300, false, true, false, true)
        } else {
            // Either result is saved back and cached. Because isPersistent is true, the default is
            // stored the first time it is loaded.
            Gson().fromJson(savedStyle, ThemeSettings::class.java)
        }.also { saveTabStyle(it) }
    }

    override fun getIconResId(): Int = R.drawable.a_1

    override fun isPersistent(): Boolean = true

    companion object {
        init {
            // Decoded value is discarded.
            StringDecoder.decodeString(byteArrayOf(), 139)
        }
    }
}
