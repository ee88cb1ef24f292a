/*
 * Reads and writes strings in one private shared-preferences file opened from the app's
 * Application.
 */
package app.base.common.tools.preferences

import android.content.Context
import android.content.SharedPreferences
import app.base.framework.AppContextHolder

/**
 * The file is opened on first use, so AppContextHolder.application must be set before any read or
 * write.
 */
private val prefs: SharedPreferences by lazy {
    AppContextHolder.application.getSharedPreferences("app.base.common.tools.preferences", Context.MODE_PRIVATE)
}

/** A string of the app's shared key-value file. */
fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

fun putString(key: String, value: String) {
    // apply() writes to disk in the background, and a read right after it still sees the new
    // value.
    prefs.edit().putString(key, value).apply()
}
