/*
 * Declares what a caller holds for one ad session: its id, token and request config, the loaded
 * ad, its states as LiveData and as Flow, the last status, and register and close to show or end
 * it.
 */
package ads.interrupt

import androidx.lifecycle.LiveData

import sdk.ad.base.listener.AdInstance
import app.ui.host.ViewHost
import app.http.params.RequestBuilder
import app.http.params.Endpoint
import app.http.params.StatusInfo

import kotlinx.coroutines.flow.Flow

interface SessionHandle {
    val sessionId: String

    val token: String

    val config: RequestBuilder

    fun register(host: ViewHost): Boolean

    fun close()

    val state: AdInstance?

    val sessionLiveData: LiveData<Endpoint>

    val sessionFlow: Flow<Endpoint>

    val user: StatusInfo

    val status: Int
}
