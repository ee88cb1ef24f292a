package app.delay.scheduler

import android.os.Handler
import app.ads.core.task.SuspendTask
import app.dispatch.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * A delayed action that can be scheduled for execution after a specified delay.
 * Scheduling again replaces a pending execution; [cancel] removes it.
 *
 * Thread-safety: The [cancel] method is synchronized, [schedule] is not.
 */
abstract class DelayedAction {
    /** Implementation of DelayedAction that executes a SuspendTask */
    class ActionImpl(private val source: SuspendTask) :
        DelayedAction() {
        /** Executes the task when scheduled delay expires */
        override suspend fun executeSuspend(){
            source.runSuspend()
        }
    }

    /** Flag indicating if the action has been started */
    private var running = false
    /** Whether the action has been started */
    val isRunning: Boolean get() = running
    /** Lazily created coroutine scope the task is launched in */
    private val scope: CoroutineScope by lazy {
        AppDispatchers.createMainScope()
    }
    /** Handler for scheduling delayed execution */
    private val handler: Handler = AppDispatchers.createHandler()
    /** Runnable that sets the running state and launches the task */
    private val task = object : Runnable {
        override fun run() {
            running = true
            scope.launch { executeSuspend()}
        }
    }

    /** Executes the suspend logic to be performed by the action */
    abstract suspend fun executeSuspend()

    /** Cancels the action if it hasn't started yet and clears its running state */
    fun cancel() {
        synchronized(this) {
            cancelPending()
            running = false
        }
    }

    /** Cancels any pending scheduled execution */
    fun cancelPending() {
        handler.removeCallbacks(task)
    }

    /** Schedules the action to run after the specified delay in milliseconds */
    fun schedule(delay: Long) {
        if (delay <= 0) return
        handler.removeCallbacks(task)
        handler.postDelayed(task, delay)
    }

    companion object {
        /**
         * Creates a new DelayedAction from a SuspendTask
         * @param task The task to be executed after the delay
         * @return A new DelayedAction instance
         */
        @JvmStatic
        fun create(task: SuspendTask): DelayedAction {
            return ActionImpl(task)
        }
    }
}
