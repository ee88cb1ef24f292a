/*
 * Singleton wrapper over one SharedPreferences file, opened lazily from the application context on
 * first use. Each put writes through apply, so the change is queued asynchronously, and returns
 * the value passed in. getString turns a missing or null entry into an empty string. Booleans use
 * the int encoding, and putJson serialises objects with the app-wide Gson before storing them as
 * strings.
 */
package app.cache

import android.content.SharedPreferences

import com.google.gson.Gson

import app.base.framework.AppContextHolder
import app.support.security.strings.codec.StringDecoder

object PrefsStore {
    @JvmField
    val instance: PrefsStore = this

    private val prefs: SharedPreferences by lazy {
        AppContextHolder.application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 94), 0)
    }
    private val gson: Gson get() = AppContextHolder.provider.gson

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        prefs.edit().apply(block).apply()
    }

    fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    fun putString(key: String, value: String): String {
        edit { putString(key, value) }
        return value
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int): Int {
        edit { putInt(key, value) }
        return value
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun putLong(key: String, value: Long): Long {
        edit { putLong(key, value) }
        return value
    }

    // 布尔值以 0/1 整数形式保存
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // Reading a key first written as a real boolean would throw a ClassCastException from
        // SharedPreferences, so write such keys only through putBoolean.
        return prefs.getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        edit { putInt(key, if (value) 1 else 0) }
        return value
    }

    fun remove(key: String): Boolean {
        edit { remove(key) }
        return true
    }

    fun putJson(key: String, value: Any): String {
        val json = (value as? CharSequence)?.toString() ?: gson.toJson(value)
        return putString(key, json)
    }
}
