package api.client.remote

import app.analytics.core2.Tracker
import app.core.runtime.AppRuntime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Where the network layer reports its events: the app's analytics tracker, as its twin
 * app.net.logging.AnalyticsReporter does. It also holds the remote client's session (written from its
 * callers, app.state.sync): an identity that is copied, filled in and merged back; merged identities
 * wait in [queue] until it is processed, which publishes them to the state that [observeState] gives.
 */
object SessionManager {
    val logger: Tracker get() = Tracker.instance

    fun isDebugMode(): Boolean = AppRuntime.isDebugMode()

    /** The session under the name its Kotlin callers read (`SessionManager.instance`). */
    val instance: SessionManager get() = this

    /** The identity the remote client reports: the SDK token as user id, and the region (OAID). */
    data class Identity(var userId: String = "", var region: String = "")

    class IdentityQueue internal constructor(private val state: MutableStateFlow<Identity?>) {
        private val pending = ConcurrentLinkedQueue<Identity>()

        internal fun add(identity: Identity) {
            pending.add(identity)
        }

        /** Applies the merged identities in order; the last one becomes the state. */
        fun process() {
            while (true) {
                state.value = (pending.poll() ?: return).copy()
            }
        }
    }

    private val state = MutableStateFlow<Identity?>(null)

    val queue = IdentityQueue(state)

    fun observeState(): Flow<Identity> = state.filterNotNull()

    fun copyIdentity(): Identity = state.value?.copy() ?: Identity()

    fun mergeIdentity(identity: Identity) {
        queue.add(identity.copy())
    }
}
