package app.fragment.router

import app.base.framework.LifecycleTaskQueue
import app.base.framework.LinkedNode

class ContinuationNode constructor(private val target: LifecycleTaskQueue) :
    LinkedNode<LifecycleTaskQueue?>() {
    override fun onComplete(value: Any?) {
        target.refreshLifecycle()
    }

    override fun onCancel(value: Any?) {
    }

    public override fun getTarget(): LifecycleTaskQueue {
        return target
    }
}
