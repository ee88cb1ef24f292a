package api.client.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The remote client's session (written from its callers, app.state.sync): an identity that is
 * copied, filled in and merged back; merged identities wait in [queue] until it is processed, which
 * publishes them to the state that [observeState] gives.
 */
class SessionManager private constructor() {

    /** The identity the remote client reports: the SDK token as user id, and the region (OAID). */
    data class Identity(var userId: String = "", var region: String = "")

    inner class IdentityQueue {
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

    val queue = IdentityQueue()

    fun observeState(): Flow<Identity> = state.filterNotNull()

    fun copyIdentity(): Identity = state.value?.copy() ?: Identity()

    fun mergeIdentity(identity: Identity) {
        queue.add(identity.copy())
    }

    companion object {
        @JvmStatic
        val instance: SessionManager by lazy { SessionManager() }
    }
}
