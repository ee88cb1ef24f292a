package app.stream.state

import androidx.lifecycle.Observer

/**
 * Observer for [LoadState] that routes each value to a dedicated hook
 * chosen by the state's ordinal.
 */
open class StateObserver : Observer<LoadState> {

    /** Routes to the hook for the state's ordinal; ordinals 1 and 2 only reach [onStateReceived]. */
    override fun onChanged(state: LoadState) {
        if (state == null) return
        onStateReceived(state)
        when (state.ordinal) {
            0 -> onState0()
            3 -> onState3()
            4 -> onState4()
            5 -> onState5()
            6 -> onState6()
            7 -> onState7()
        }
    }

    /** Invoked for every state change, before the specific hook. */
    open fun onStateReceived(state: LoadState) {}

    open fun onState0()  {}
    open fun onState3() {}
    open fun onState4()  {}
    open fun onState5()  {}
    open fun onState6() {}
    open fun onState7()  {}

}
