/*
 * Keeps process-wide tracking settings in one lazily created instance: transmitters, listeners,
 * string parameters, two string flows and a ClientHolder whose config carries the enabled flag.
 * Transmitters and listeners sit in copy-on-write lists, so the lists handed out by the getters
 * can be iterated while entries are added or removed. The parameter methods return the same
 * instance for chaining. getParams returns the live map, so later writes show through it.
 */
package app.event

import androidx.collection.ArrayMap
import app.telemetry.client.ClientHolder
import app.text.TextDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.concurrent.CopyOnWriteArrayList

class TrackerConfig private constructor() {
    companion object {
                @JvmStatic
        fun getInstance(): TrackerConfig = resolve()

        /**
         * The instance is built on first getInstance call; lazy's default synchronized mode gives
         * concurrent first callers the same instance.
         */
        private val instanceLazy = lazy { TrackerConfig() }

        @JvmField
        val DEFAULT_TAG: String = TextDecoder.decode(ByteArray(0), 153)

        private fun resolve(): TrackerConfig = TrackerConfig.instanceLazy.value
    }

    private val trackingSwitch = ClientHolder()

    private val transmitters = CopyOnWriteArrayList<Transmitter>()
    private val listeners = CopyOnWriteArrayList<EventListener2>()

    private var eventFlow: Flow<String> = emptyFlow()
    private var stateFlow: Flow<String> = emptyFlow()
    private val params: MutableMap<String, String> = ArrayMap<String, String>()

    
    fun addTransmitter(transmitter: Transmitter) {
        // addIfAbsent compares with equals, so registering an equal transmitter twice keeps a
        // single entry.
        transmitters.addIfAbsent(transmitter)
    }

    
    fun removeTransmitter(transmitter: Transmitter) {
        transmitters.remove(transmitter)
    }

    
    fun addListener(listener: EventListener2) {
        listeners.addIfAbsent(listener)
    }

    
    fun removeListener(listener: EventListener2) {
        listeners.remove(listener)
    }

    
    fun withParam(key: String, value: String): TrackerConfig = apply {
        params[key] = value
    }

    
    fun withParams(newParams: Map<String, String>): TrackerConfig = apply {
        params.putAll(newParams)
    }

    
    fun replaceParams(newParams: Map<String, String>): TrackerConfig = apply {
        // Clearing first means keys missing from newParams are dropped, unlike withParams, which
        // only adds or overwrites.
        params.clear()
        params.putAll(newParams)
    }

    fun getParams(): Map<String, String> = params

    
    fun setEnabled(enabled: Boolean) {
        trackingSwitch.getConfig().enabled = enabled
    }

    fun getTransmitters(): List<Transmitter> = transmitters
    fun getTrackingSwitch(): ClientHolder = trackingSwitch
    fun getListeners(): List<EventListener2> = listeners
    fun getEventFlow(): Flow<String> = eventFlow
    fun setEventFlow(value: Flow<String>) { eventFlow = value }
    fun getStateFlow(): Flow<String> = stateFlow
    fun setStateFlow(value: Flow<String>) { stateFlow = value }
}
