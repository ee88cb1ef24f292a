/*
 * Runs a queue step that deletes a recycled item's original file on an IO coroutine and then
 * announces the deletion on the action bus. The step returns before the deletion finishes.
 */
package app.cache.sync

import app.binding.util.FileUtils2
import app.recycle.model.RecycledItem
import app.task.queue.Step
import app.tracking.events.ActionBus
import com.q.bdo.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdRequest(
    private val holder: Step.Holder
) : Step {

    override fun execute(): Boolean {

        val entry = holder.value

        if (entry is RecycledItem) {

            // Delete the item's file off the main thread, then report it
            GlobalScope.launch(Dispatchers.IO) {

                val success =
                    FileUtils2.deleteAnyPath(
                        entry.originalPath
                    )

                // Listeners hear only about deletions that succeeded, so a failed delete is
                // silent.
                if (success) {

                    ActionBus.getInstance()
                        .onItemDeleted(entry)
                }
            }
        }

        // True is returned at once, even for a value that is not a recycled item or for a delete
        // that later fails.
        return true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 220)
    }
}
