/*
 * Wraps one ad slot with an integer progress state and a retry attempt count, and exposes
 * predicates over that state.
 */
package app.session.flow

import ad.space.AdSlot2

// Entry states.
internal const val WAITING = 0
internal const val PLAYING = 1
internal const val DONE = 2
/**
 * Cancelled is 8, above DONE, so isUnfinished and isPending are false for a cancelled entry.
 */
internal const val CANCELLED = 8

class TaskEntry(val item: AdSlot2, var state: Int) {
    var attempt = 0

    val isNew: Boolean
        get() = state == WAITING

    val isActive: Boolean
        get() = state == PLAYING || state == DONE

    val isUnfinished: Boolean
        get() = state < DONE

    val isDone: Boolean
        get() = state == DONE

    val isCancelled: Boolean
        get() = state == CANCELLED

    val isPending: Boolean
        get() = state < DONE

    fun matches(slot: AdSlot2): Boolean {
        // Matches by equality or by equal cached labels, so distinct slot objects with the same
        // label count as one entry.
        return item == slot || item.getCachedLabel() == slot.getCachedLabel()
    }
}
