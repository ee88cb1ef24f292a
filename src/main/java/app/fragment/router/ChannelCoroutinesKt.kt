/*
 * Builds serial-queue tasks whose execute suspends until a caller-supplied block resumes a Boolean
 * continuation, with the block dispatched through a per-fragment LifecycleTaskQueue.
 * awaitChannelCallback enqueues the task and returns it at once. When the queue later runs
 * execute, the waiter is fetched or lazily created from the fragment's listenerRef and receives a
 * ChannelAwaitRunnable carrying the block.
 */
package app.fragment.router

import app.base.framework.BaseFragment
import app.base.framework.LifecycleTaskQueue
import app.base.framework.LinkedNode
import app.core.SerialTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

fun awaitChannelCallback(
    fragment: BaseFragment,
    queue: SerialTaskQueue,
    block: (Continuation<Boolean>) -> Unit
): SerialTaskQueue.Task {
    val task: SerialTaskQueue.Task = object : SerialTaskQueue.Task() {
        public override suspend fun execute(): Boolean {
            // The task's result is whatever Boolean the block passes to the continuation wrapped
            // in SerialTaskQueue.OnceContinuation.
            return suspendCoroutine { continuation ->
                getOrCreateChannelWaiter(fragment).post(
                    ChannelAwaitRunnable(
                        block,
                        SerialTaskQueue.OnceContinuation(continuation)
                    )
                )
            }
        }
    }
    queue.enqueue(task)
    return task
}

// Lazily creates the waiter wrapped in a node; retries when another thread stored one first.
fun getOrCreateChannelWaiter(fragment: BaseFragment): LifecycleTaskQueue {
    while (true) {
        val current: Any? = fragment.listenerRef.get()
        if (current is LinkedNode<*>) {
            return current.getResource() as LifecycleTaskQueue
        } else {
            val created: LifecycleTaskQueue = LifecycleTaskQueue(fragment)
            val newNode = ContinuationNode(created)
            if (fragment.listenerRef.compareAndSet(null, newNode)) {
                return created
            }
        }
    }
}
