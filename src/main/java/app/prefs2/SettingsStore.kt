/*
 * Keeps session data in PrefsStore: the user as JSON, a token string and a long time offset. Each
 * key is produced by a decode call, and the private keys are computed once when the object is
 * initialised. The remaining keys are decoded again on every access. Each property's getter and
 * setter decode the same arguments, so values written can be read back.
 */
package app.prefs2

import app.core.text.codec.impl.StringCodec
import app.binding.device.JsonHelper
import app.player.model.TradeRecord
import app.cache.PrefsStore
import com.q.bdo.StringDecoder

object SettingsStore {
    private val sessionKey = StringDecoder.decode(byteArrayOf(), 116)
    private val prefsKey = StringDecoder.decode(byteArrayOf(), 140)
    private val cacheKey = StringDecoder.decode(byteArrayOf(), 184)
    val tokenKey = StringCodec.decode(byteArrayOf(), 106)


    fun clearSession() {
        PrefsStore.putString(
            StringDecoder.decode(byteArrayOf(), 8),
            StringCodec.decode(byteArrayOf(), 232)
        )
    }

    fun <T> fromJson(s: String, c: Class<T>): T {
        // The cast to T is unchecked, so a mismatched class only fails where the result is used.
        return JsonHelper.fromJson(s, c) as T
    }

    fun isLoggedIn(): Boolean {
        return PrefsStore.remove(StringDecoder.decode(byteArrayOf(), 194))
    }
    
    fun clearCache() {
        PrefsStore.remove(StringCodec.decode(byteArrayOf(), 125))
    }

    /**
     * The getter parses whatever string is stored under the key that the setter writes to with
     * putJson.
     */
    var user: TradeRecord
        get() {
            val s = PrefsStore.getString(StringCodec.decode(byteArrayOf(), 104))
            return fromJson(s, TradeRecord::class.java)
        }
        set(value) {
            PrefsStore.putJson(StringCodec.decode(byteArrayOf(), 104), value)
        }
    val token: String get() = PrefsStore.getString(StringCodec.decode(byteArrayOf(), 190))
    var timeOffset: Long
        get() = PrefsStore.getLong(StringCodec.decode(byteArrayOf(), 151))
        set(value) {
            PrefsStore.putLong(StringCodec.decode(byteArrayOf(), 151), value)
        }
}
