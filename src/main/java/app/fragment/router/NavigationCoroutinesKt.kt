/*
 * Activity counterpart of the channel helpers: awaitCallback enqueues a SerialTaskQueue task whose
 * execute suspends until the supplied block resumes its Boolean continuation. The block runs
 * through an AwaitRunnable posted to one LifecycleTaskQueue per activity, stored directly in
 * activity.reference rather than wrapped in a node.
 */
package app.fragment.router

import app.base.framework.BaseActivity
import app.base.framework.LifecycleTaskQueue
import app.core.SerialTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

fun awaitCallback(
    activity: BaseActivity,
    queue: SerialTaskQueue,
    block: (Continuation<Boolean>) -> Unit
): SerialTaskQueue.Task {
    val task: SerialTaskQueue.Task = object : SerialTaskQueue.Task() {
        public override suspend fun execute(): Boolean {
            return suspendCoroutine { continuation ->
                getOrCreateWaiter(activity).post(
                    AwaitRunnable(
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

// Lazily creates the waiter; retries when another thread stored one first.
fun getOrCreateWaiter(activity: BaseActivity): LifecycleTaskQueue {
    while (true) {
        val current: Any? = activity.reference.get()
        // Unlike the fragment variant, the stored value is the queue itself, so there is no
        // getResource step.
        if (current is LifecycleTaskQueue) {
            return current
        } else {
            val created: LifecycleTaskQueue = LifecycleTaskQueue(activity)
            if (activity.reference.compareAndSet(null, created)) {
                return created
            }
        }
    }
}
