/*
 * Persists a counter, a user id and a timestamp in one private SharedPreferences file, which is
 * opened lazily through SessionManager's application context. Each getter reads straight from the
 * file, and each setter queues the write with apply. A read right after a write sees the new value
 * in memory while the disk write finishes later.
 */
package app.config.core

import android.content.Context
import android.content.SharedPreferences
import app.analytics.dispatch.SessionManager
import app.strings.ByteStringDecoder
import com.q.bdo.StringDecoder

object PreferencesStore {
    val counterKey: String = StringDecoder.decode(byteArrayOf(), 37)
    val timestampKey: String = ByteStringDecoder.decode(byteArrayOf(), 243)
    val userIdKey: String = StringDecoder.decode(byteArrayOf(), 85)


    private val prefsLazy = lazy {
        SessionManager.getInstance().appContext.getSharedPreferences(
            ByteStringDecoder.decode(byteArrayOf(), 10), Context.MODE_PRIVATE
        )
    }
    private val prefs: SharedPreferences get() = prefsLazy.value
    /**
     * Reads 0 until the counter is first set.
     */
    var counter: Int
        get() = prefs.getInt(counterKey, 0)
        set(value) {
            prefs.edit().putInt(counterKey, value).apply()
        }
    var userId: Long
        get() = prefs.getLong(userIdKey, 0L)
        set(value) {
            prefs.edit().putLong(userIdKey ,value).apply()
        }
    var timestamp: Long
        get() = prefs.getLong(timestampKey, 0L)
        set(value) {
            prefs.edit().putLong(timestampKey, value).apply()
        }
}
