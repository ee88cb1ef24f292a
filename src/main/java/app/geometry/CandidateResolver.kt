/*
 * Chooses one candidate id: the primary selector's first eligible id, else the rotator's first
 * shuffled id, else NO_INDEX, and reports an event at each fallback step. Both handlers are
 * fetched lazily from the shared HandlerRegistry under keys 0 and 1.
 */
package app.geometry

import app.cleaner.prompt.StoragePrompt
import app.prefs3.EventReporter
import app.refresh.cooldown.CooldownRotator
import app.refresh.cooldown.PrioritySelector
import com.q.strings.StringDecoder

class CandidateResolver {
    private val registry by lazy { HandlerRegistry.getInstance() }
    private val handler by lazy { registry.getHandler<PrioritySelector>(0) }
    private val fallbackHandler by lazy { registry.getHandler<CooldownRotator>(1) }

    /** Passes the first eligible id to [function], falling back to the rotator, or [NO_INDEX] when both are empty. */
    fun withFirstCandidate(function: (Int) -> Unit) {
        val directList = handler.getEligibleIds()
        if (directList.isNotEmpty()) {
            function(directList[0])
        } else {
            // This event is reported before the rotator is asked, and only when the primary list
            // is empty.
            EventReporter.sendSingleParamEventAe(StringDecoder.decode(byteArrayOf(), 200))
            val fallbackList = fallbackHandler.shuffledAvailableIds()
            if (fallbackList.isNotEmpty()) {
                function(fallbackList[0])
            } else {
                EventReporter.sendSingleParamEventAb(StringDecoder.decode(byteArrayOf(), 152))
                // The callback still runs, with -1, when both lists are empty.
                function(NO_INDEX)
            }
        }
    }

    /**
     * Returns only the primary list, with no fallback.
     */
    fun getCandidates(prompt: StoragePrompt? = null) = handler.getEligibleIds(prompt)

    companion object {
        private val holder by lazy { CandidateResolver() }
        const val NO_INDEX = -1
        fun getInstance() = holder
    }
}
