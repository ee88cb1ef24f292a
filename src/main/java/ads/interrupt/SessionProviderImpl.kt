/*
 * Implements SessionStore with sessions that do nothing. Both open calls return a new EmptySession
 * whatever the arguments, and the size and count lookups answer -1 and 0 for any key. EmptySession
 * answers every SessionHandle member with a fixed value, so callers get empty results instead of
 * null handles.
 */
package ads.interrupt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import sdk.ad.base.listener.AdInstance
import app.ui.host.ViewHost
import app.http.params.Endpoint
import app.http.params.RequestBuilder
import app.http.params.StatusInfo
import app.util2.strings.codec.core.TextDecoder

internal class SessionProviderImpl : SessionStore {
    override fun openSession(config: RequestBuilder, viewHost: ViewHost): SessionHandle = EmptySession()

    override fun openDefaultSession(config: RequestBuilder): SessionHandle = EmptySession()

    override fun getSize(key: String): Int {
        return -1
    }

    override fun getCount(key: String): Int {
        return 0
    }

    /**
     * config and user are getters, so each read builds a new RequestBuilder or StatusInfo;
     * sessionLiveData and sessionId are computed once per instance.
     */
    class EmptySession : SessionHandle {
        override val token: String
            get() = ""

        override val sessionLiveData: LiveData<Endpoint> = MutableLiveData(Endpoint.NONE)

        override val sessionId: String = TextDecoder.decode(byteArrayOf(), 81)

        override val sessionFlow: Flow<Endpoint>
            get() = emptyFlow()
        override val config: RequestBuilder
            get() = RequestBuilder.createWithDefaultContext("")
        override val user: StatusInfo
            get() = StatusInfo(-1, "")
        override val status: Int
            get() = -1

        override val state: AdInstance?
            get() = null

        /**
         * Every view host is refused, and close has nothing to release.
         */
        override fun register(viewHost: ViewHost): Boolean {
            return false
        }

        override fun close() {

        }
    }
}
