package app.attribution.sync

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The attribution sync's notices (a retry that is due) to whoever collects [events]. */
object EventRelay {
    private val relay = MutableSharedFlow<Resource>(extraBufferCapacity = 8)

    val events: SharedFlow<Resource> get() = relay

    fun offer(notice: Resource): Boolean = relay.tryEmit(notice)
}

/** A notice that the relay carries, by its name. */
class Resource(val name: String)
