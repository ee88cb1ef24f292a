package app.core.runtime

import com.q.bdo.StringDecoder

object AppPreferences {

    /** When the privacy agreement was accepted (read and written under one key). */
    @JvmStatic
    var lastUpdateTime: Long
        get() = app.cache.PrefsStore.getLong(StringDecoder.decode(byteArrayOf(), 148), 0L)
        set(value) {
            app.cache.PrefsStore.putLong(StringDecoder.decode(byteArrayOf(), 148), value)
        }

    val isSyncEnabled: Boolean
        get() = AppRuntime.isInitialized()
}
