/*
 * Pairs a name with a suspending Boolean block and a mutable state, initially idle.
 */
package app.model2

data class SuspendTask(val name: String, val block: suspend () -> Boolean) {
    companion object {
        const val STATE_IDLE = 1
        const val STATE_RUNNING = 2
        const val STATE_DONE = 3
    }

    var state: Int = STATE_IDLE
}
