/*
 * Stores boolean flags as ints in a private SharedPreferences file, named from the app's package
 * name plus a decoded suffix and opened lazily on first access.
 */
package app.settings.prefs

import android.content.Context
import android.content.SharedPreferences
import com.q.bdo.StringDecoder

class PreferenceStore(private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        val packageName = context.packageName
        val prefsName = StringBuilder().apply {
            append(packageName)
            append(StringDecoder.decode(byteArrayOf(), 74))
        }.toString()
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // Booleans are kept as ints: 1 for true, 0 for false.
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putInt(key, if (value) 1 else 0).apply()
    }

    /**
     * True even when the stored value is 0, unlike getBoolean, which cannot tell a missing key
     * from false.
     */
    fun contains2(key: String) = preferences.contains(key)

}
