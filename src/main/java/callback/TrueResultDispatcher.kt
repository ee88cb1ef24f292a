package callback

import app.binding.nav.flow.ConsentListener
import app.binding.nav.flow.FlowMarker
import com.didi.drouter.annotation.Service

/** The consent service of the guard page: it answers every request with consent given. */
@Service(function = [ConsentListener::class])
class TrueResultDispatcher : ConsentListener {
    override fun request(flow: FlowMarker, callback: (Boolean) -> Unit) {
        callback(true)
    }
}
