/*
 * Turns ad load callbacks and direct dispatchState calls into Endpoint states, and filters each
 * one through the four AtomicFlag gates in SessionGates. A state that gets through is published on
 * the main dispatcher to both stateFlow and liveState, and its StatusInfo is stored as current. It
 * may also be passed to primarySource, or to secondarySource when it is transient. The gate flags
 * persist across calls, so earlier dispatches decide which later ones pass.
 */
package app.session.state

import androidx.lifecycle.MutableLiveData
import app.ads.core.interrupt.Resource as SettingsViewModel
import app.ads.core.task.AtomicFlag
import app.dispatch.BackgroundManager
import app.http.params.Endpoint
import app.http.params.StatusInfo
import app.init.function.ValueConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sdk.ad.base.listener.AdInstance
import sdk.ad.base.listener.AdLoadCallback

class SessionStateViewModel(
    private val primarySource: ValueConsumer<Endpoint>,
    private val secondarySource: ValueConsumer<Endpoint>
) : AdLoadCallback {

    private val liveState: MutableLiveData<Endpoint>
    private val stateFlow: MutableStateFlow<Endpoint>
    /**
     * Read once at construction, so a later change to interval does not affect this instance.
     */
    private val featureEnabled: Boolean = SettingsViewModel.getInstance().interval != 0
    private val gates = SessionGates()
    private var current = StatusInfo.EMPTY

    init {
        liveState = MutableLiveData(Endpoint.IDLE)
        stateFlow = MutableStateFlow(Endpoint.IDLE)
    }

    fun getStateFlow(): MutableStateFlow<Endpoint> {
        return stateFlow
    }

    @Deprecated("use stateFlow")
    fun getLiveState(): MutableLiveData<Endpoint> {
        return liveState
    }

    fun getCurrent(): StatusInfo {
        return current
    }

    fun setCurrent(status: StatusInfo) {
        current = status
    }

    override fun onLoaded(adInstance: AdInstance) {
        // START is skipped only when the feature is off and stopGate is set; with a nonzero
        // interval, every load dispatches START.
        if (!featureEnabled && gates.stopGate.isSet()) return
        dispatchState(Endpoint.START, StatusInfo.EMPTY)
    }

    override fun onFailed(code: Int, message: String) {
        val status = StatusInfo(code, message)
        dispatchState(Endpoint.SHOW, status)
    }

    override fun onDismissed() {
        dispatchState(Endpoint.HIDE, StatusInfo.EMPTY)
    }

    fun dispatchState(target: Endpoint, status: StatusInfo) {
        var dispatchPrimary = false
        when {
            target.matches(Endpoint.INIT) -> {
                gates.resumeGate.tryAcquire()
                // This branch is the only place that sets dispatchPrimary, and only when
                // destroyGate.tryAcquire() returns true.
                if (target.matches(Endpoint.PAUSE) && gates.destroyGate.tryAcquire()) {
                    dispatchPrimary = true
                }
            }
            target.isTransient() -> {
                // states ranked from SHOW up to (not including) START are skipped while the stop gate is set
                if (target.priority >= Endpoint.SHOW.priority &&
                    target.priority < Endpoint.START.priority &&
                    gates.stopGate.isSet()
                ) return
                // A transient state other than RESUME passes only when startGate.tryAcquire()
                // returns true.
                if (!gates.startGate.tryAcquire() && target != Endpoint.RESUME) return
            }
            target.matches(Endpoint.START) -> gates.stopGate.tryAcquire()
        }
        // This check runs after the when block, so it can still drop a state the branches let
        // through; STOP is exempt.
        if (target.priority < Endpoint.INIT.priority &&
            gates.resumeGate.get() && target != Endpoint.STOP
        ) return
        BackgroundManager.instance.scope
            .launch(Dispatchers.Main.immediate) {
            // MutableStateFlow.tryEmit always succeeds, and an equal consecutive value is not
            // delivered to collectors again.
            stateFlow.tryEmit(target)
            liveState.setValue(target)
            setCurrent(status)
            if (dispatchPrimary) primarySource.accept(target)
            if (target.isTransient()) secondarySource.accept(target)
        }
    }

    /**
     * One instance is shared by every dispatchState call on this view model.
     */
    internal class SessionGates {
        val startGate = AtomicFlag()
        val stopGate = AtomicFlag()
        val resumeGate = AtomicFlag()
        val destroyGate = AtomicFlag()
    }
}
