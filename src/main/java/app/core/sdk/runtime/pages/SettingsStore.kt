package app.core.sdk.runtime.pages

import com.tencent.mmkv.MMKV

/** Counts the app's sessions: in-app activities opened and full-screen host sessions. */
object SettingsStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID(SettingsStore::class.java.name) }

    fun getSessionCount(): Int = store.decodeInt("session_count", 0)

    fun setSessionCount(count: Int) {
        store.encode("session_count", count)
    }

    /** One more full-screen host session, and when it was. */
    fun recordSession() {
        store.encode("host_sessions", store.decodeInt("host_sessions", 0) + 1)
        store.encode("host_session_at", System.currentTimeMillis())
    }
}
