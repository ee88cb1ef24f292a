/*
 * Singleton that serializes an Event to JSON with Gson and writes it as a string to the preference
 * store. The key is produced by EVENT_TOKEN. Event values compare by both timestamp and code.
 */
package app.util

import app.prefs.mmkv.PreferenceStore
import app.support.codec.TextDecoder
import com.google.gson.Gson
import com.q.bdo.StringDecoder

object EventLogger {
    /**
     * The store instance is fetched on the first log call, not when the object is initialized.
     */
    private val senderLazy = lazy { PreferenceStore.getInstance() }

    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 13)
    }

    class Event(var timestamp: Long, var code: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false

            if (timestamp != other.timestamp) return false
            return code == other.code
        }

        override fun hashCode(): Int {
            // Combines both fields, so events with the same timestamp but different codes usually
            // hash differently.
            return timestamp.hashCode() * 31 + code
        }

        /**
         * Produces a decoded prefix, then the timestamp, a decoded separator, the code and a
         * closing parenthesis.
         */
        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(byteArrayOf(), 177))
                append(timestamp)
                append(StringDecoder.decode(byteArrayOf(), 191))
                append(code)
                append(')')
            }
        }
    }

    fun log(event: Event) {
        senderLazy.value.putString(
            EVENT_TOKEN,
            Gson().toJson(event),
        )
    }

    /**
     * The key is decoded again on every access rather than cached.
     */
    private val EVENT_TOKEN: String
        get() = TextDecoder.decode(byteArrayOf(), 199)
}
