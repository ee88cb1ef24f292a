/*
 * Runs queued tasks one after another inside a coroutine, where each task returns a Boolean that
 * decides whether the run goes on. Tasks enter through enqueue or the submit helpers, and create
 * builds a fresh queue, lets the caller configure it, and optionally launches drain in the given
 * scope. Suspending tasks hand their block a continuation, wrapped so that only its first resume
 * counts. When drain ends it runs cancelCallback if the queue ran empty, or completeCallback if a
 * task returned false.
 */
package app.core

import app.log2.Logger
import com.q.bdo.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SerialTaskQueue private constructor() {
    private val tasks: LinkedList<Task> = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    var completeCallback: Runnable? = null
    var cancelCallback: Runnable? = null

    /**
     * Adds the task to the queue passed in, not to this instance; the block must resume its
     * continuation, with true to let drain go on.
     */
    fun submitSuspend(queue: SerialTaskQueue, block: (Continuation<Boolean>) -> Unit): Task {
        val task = FunctionTask(block)
        queue.enqueue(task)
        return task
    }
    
    fun submitBoolean(queue: SerialTaskQueue, block: () -> Boolean): Task {
        val task = BooleanTask(block)
        queue.enqueue(task)
        return task
    }
    

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    /**
     * Runs the queued tasks in order, at most once per queue, until one of them
     * returns false or the queue runs out.
     */
    suspend fun drain(): Unit {



        // The flag is set here and never cleared, so a second drain call returns at once without
        // touching the callbacks.
        if (!running.compareAndSet(false, true)) return
        var cancelled = false
        while (true) {
            // pop() throws once the queue is empty
            val polled: Task? = try {
                tasks.pop()
            } catch (e: Exception) {
                // An empty queue takes the cancelled path: two tasks that both return true lead to
                // a third pop that throws, so cancelCallback runs.
                cancelled = true
                break
            }
            // A false result stops the loop with cancelled still false, so completeCallback runs.
            if (!(polled?.execute() ?: false)) break
        }
        if (cancelled) cancelCallback?.run() else completeCallback?.run()

        return
    }

    abstract class Task {
        abstract suspend fun execute(): Boolean
    }

    class FunctionTask(val block: (Continuation<Boolean>) -> Unit) : Task() {
        suspend fun executeInline(): Boolean = suspendCoroutine { continuation ->
            block.invoke(OnceContinuation(continuation))
        }
        /**
         * Suspends until the block resumes the wrapped continuation; if it never does, drain stays
         * suspended and neither callback runs.
         */
        override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
            block.invoke(OnceContinuation(continuation))
        }
    }

    class BooleanTask(val block: () -> Boolean) : Task() {
        suspend fun executeInline(): Boolean {
           return  block.invoke()

        }
        override suspend fun execute(): Boolean = block.invoke()
    }

    /** Passes on only the first resume; later ones are logged and ignored. */
    class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        private val resumed = AtomicBoolean(false)
        override val context: CoroutineContext get() = delegate.context
        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
            else Logger.logWtf(StringDecoder.decode(byteArrayOf(), 13))
        }
    }

    companion object {
        /**
         * Configuration runs before the launch, so callbacks and tasks set in configure are in
         * place when drain starts.
         */
        fun create(scope: CoroutineScope, autoStart: Boolean=true, configure: SerialTaskQueue.() -> Unit): SerialTaskQueue {
            val result = getInstance()
            configure(result)
            if (autoStart) {
                scope.launch {
                    result.drain()
                }
            }
            return result
        }

        @JvmStatic
        fun getInstance(): SerialTaskQueue = SerialTaskQueue()

        fun newQueue(): SerialTaskQueue = getInstance()
    }
}
