package app.core.sdk.runtime.session.monitor

import app.sdk.core.ext.session.SessionHolder

/** Refreshes the user's session details (AppRuntime.runRefreshJob). */
class SessionManager private constructor() {

    /** Asks for the session again; [useCache] keeps a session that is still valid. */
    suspend fun refreshDetail(useCache: Boolean) {
        if (useCache && SessionHolder.isSessionReady()) return
        SessionHolder.refreshSession()
    }

    companion object {
        private val holder = lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = holder.value
    }
}
