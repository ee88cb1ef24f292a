/*
 * Typed get/put helpers over one private SharedPreferences file, opened when the object is first
 * used. Each put goes through the androidx edit extension, which applies by default: the in-memory
 * value changes at once, so a following get sees it, and the disk write finishes in the
 * background.
 */
package app.session.check.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.runtime2.AppCore
import com.q.bdo.StringDecoder

object PrefsStore {
    /**
     * Resolved once, at first access of the object, so AppCore.application must already be
     * available then.
     */
    private val SharedPreferences: SharedPreferences =
        AppCore.application.getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 248),
            android.content.Context.MODE_PRIVATE
        )

    /**
     * Key string for callers to pass into the helpers; nothing here reads or writes it on its own.
     */
    val isHideMarkToggle: String = StringDecoder.decode(byteArrayOf(), 49)

    fun putLong(key: String, value: Long) {
        SharedPreferences.edit { putLong(key,value) }
    }

    fun getInt(key: String, defaultValue: Int): Int =
        SharedPreferences.getInt(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        SharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        SharedPreferences.edit { putBoolean(key, value) }
    }

    fun getLong(key: String, defaultValue: Long): Long =
        SharedPreferences.getLong(key, defaultValue)

    /**
     * The elvis keeps the result non-null by falling back to defaultValue whenever the platform
     * call returns null.
     */
    fun getString(key: String, defaultValue: String): String =
        SharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        SharedPreferences.edit { putString(key, value) }
    }

    fun putInt(key: String, value: Int) {
        SharedPreferences.edit { putInt(key, value) }
    }
}
