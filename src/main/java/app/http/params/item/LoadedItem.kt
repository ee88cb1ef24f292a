package app.http.params.item

import sdk.ad.base.Task
import sdk.ad.base.listener.AdInstance

/**
 * One ad task of the SDK's queue (TimedTask, TaskRecord): the ad it loads, the task that owns it,
 * its id, and the state it is in; [begin], [complete] and [fail] move it on.
 */
interface LoadedItem {
    val stateOwner: AdInstance
    val owner: Task
    val id: String
    var started: Boolean
    val state: State
    val kind: Kind
    val isExpired: Boolean

    fun begin()

    fun complete()

    fun fail(message: String)

    fun describe(): String = "$id $state"

    /** Its place in a priority queue (TaskQueue, PriorityComparator): the higher level goes first. */
    val priority: Priority get() = Priority.NORMAL

    /** Told when a queue takes it in (JobQueue, TaskQueue). */
    fun onEnqueued() {}

    enum class State { IDLE, RUNNING, FAILED }

    enum class Kind { PLAIN }

    enum class Priority(val level: Int) { NORMAL(0) }
}
