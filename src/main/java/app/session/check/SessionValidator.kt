package app.session.check

/**
 * Checks the session that [SessionManager] holds, for the refresh and token workers
 * (`app.work.RefreshWorker`, `app.work.TokenWorker`). The tree names no server request for the
 * session, so a refresh reads again the session and profile that the app has stored.
 */
object SessionValidator {
    val instance: SessionValidator get() = this

    fun refreshSession() {
        SessionManager.sessionFlow.value = SessionManager.loadState()
        SessionManager.profileFlow.value = SessionManager.loadProfile()
    }

    /** True once the refreshed session holds its token and ids. */
    fun validateSession(): Boolean {
        refreshSession()
        return SessionManager.isReady()
    }
}
