/*
 * Wraps the queued recycled item in a step holder and returns it as an AdRequest step.
 */
package app.cache.sync

import app.recycle.model.RecycledItem
import app.task.queue.Step

class ActionFactory(
    private val queueEntry: RecycledItem
) {
    fun createAction(): Step {

        val holder = Step.Holder(
            queueEntry
        )

        return AdRequest(
            holder
        )
    }
}
