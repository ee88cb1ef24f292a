package app.sdk.core.ext.session

import androidx.lifecycle.MutableLiveData
import java.util.UUID

/**
 * The app's session with its server: a token, whether it is ready, and whether refreshing is
 * paused (while the launch screen waits).
 */
object SessionHolder {
    val sessionReady = MutableLiveData(false)
    private var token = ""
    private var paused = false

    @JvmStatic
    val instance: SessionHolder get() = this

    @JvmStatic
    fun getToken(): String = token

    @JvmStatic
    fun isSessionReady(): Boolean = sessionReady.value == true

    /** Starts a new local session; the server hands out no other token here. */
    @JvmStatic
    fun refreshSession() {
        if (paused) return
        if (token.isEmpty()) token = UUID.randomUUID().toString()
        sessionReady.postValue(true)
    }

    @JvmStatic
    fun pauseSession() {
        paused = true
    }
}
