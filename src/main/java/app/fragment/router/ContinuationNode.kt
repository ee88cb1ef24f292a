/*
 * LinkedNode holding one LifecycleTaskQueue, which calls the queue's refreshLifecycle when its
 * resource is ready and ignores load failures.
 */
package app.fragment.router

import app.base.framework.LifecycleTaskQueue
import app.base.framework.LinkedNode

class ContinuationNode constructor(private val target: LifecycleTaskQueue) :
    LinkedNode<LifecycleTaskQueue?>() {
    override fun onResourceReady(value: Any?) {
        target.refreshLifecycle()
    }

    override fun onLoadFailed(value: Any?) {
    }

    public override fun getResource(): LifecycleTaskQueue {
        return target
    }
}
