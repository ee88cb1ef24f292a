package app.binding.stats

import android.content.Context
import android.content.SharedPreferences
import app.binding.app.AppHolder
import app.util.text.TextDecoder
import com.google.gson.Gson

/**
 * The app's launch count (written from its caller, AppStartupModule): one record, kept as JSON in
 * preferences under the key its caller reads (the same hidden call).
 */
object LaunchStats {

    /** The last counted launch and the count of days with a launch. */
    class Record(var timestamp: Long, var count: Int)

    val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences(LaunchStats::class.java.simpleName, Context.MODE_PRIVATE)

    fun save(record: Record) {
        prefs.edit().putString(TextDecoder.decode(byteArrayOf(), 57), Gson().toJson(record)).apply()
    }
}
