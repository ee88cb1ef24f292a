package base.page.core.app.kit.chain

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Runs its steps in order; a step that answers false ends the chain. */
class ChainExecutor private constructor() {

    interface Step {
        suspend fun check(): Boolean
    }

    /** Resumes the waiting step once, however often its callback answers. */
    class ContinuationWrapper(private val continuation: Continuation<Boolean>) {
        private var resumed = false

        fun resume(value: Boolean) {
            if (resumed) return
            resumed = true
            continuation.resume(value)
        }
    }

    private val steps = ArrayList<Step>()

    fun addStep(step: Step) {
        steps += step
    }

    suspend fun execute() {
        for (step in steps) {
            if (!step.check()) return
        }
    }

    companion object {
        @JvmStatic
        fun create(): ChainExecutor = ChainExecutor()
    }
}
