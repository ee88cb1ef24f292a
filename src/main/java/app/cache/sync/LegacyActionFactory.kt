/*
 * Builds the older step form by putting the entry into a holder that is passed to ActionStep.
 */
package app.cache.sync

import app.recycle.model.RecycledItem
import app.task.queue.Step

class LegacyActionFactory(
    private val entry: RecycledItem
) {
    fun createLegacyAction(): Step {

        val holder = Step.Holder(
            entry
        )

        return ActionStep(
            holder
        )
    }
}
