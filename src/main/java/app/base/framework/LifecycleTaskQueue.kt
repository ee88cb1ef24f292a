/*
 * Queues Runnables and runs them on the calling thread while the owner's lifecycle is at least
 * RESUMED. post runs them at once when the owner is already resumed; otherwise the observer's
 * onResume drains them later. The list is guarded by its own monitor while each task runs outside
 * it, and isRunning lets only one drain loop be active at a time. The queue holds the observer
 * strongly, and the observer keeps the Lifecycle only through a weak reference. refreshLifecycle
 * compares that reference with the owner's current lifecycle to decide whether to bind again.
 */
package app.base.framework

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.lifecycle.LifecycleBinder
import app.common.lifecycle.LifecycleCallbacks
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 线程安全的生命周期感知任务队列，仅在 RESUMED 时执行任务
 */
class LifecycleTaskQueue(
    private val lifecycleOwner: LifecycleOwner
) {

    // 任务队列（同步访问）
    private val pendingTasks = LinkedList<Runnable>()

    // 执行状态标记
    private val isRunning = AtomicBoolean(false)

    // 生命周期观察者（弱引用持有Lifecycle）
    private val observer = WeakLifecycleObserver()

    init {
        bindLifecycle(lifecycleOwner)
    }

    /**
     * 绑定生命周期
     */
    private fun bindLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        // 绑定观察者
        LifecycleBinder.bind(lifecycle, observer)

        // 将观察者的弱引用设为新 lifecycle
        observer.setLifecycleRef(lifecycle)
    }

    /**
     * 消费队列中的全部任务
     */
    private fun drainQueue() {
        // 检查队列是否有任务
        synchronized(pendingTasks) {
            if (pendingTasks.isEmpty()) return
        }

        // 消费任务（每次取出后立即释放锁）
        while (true) {
            // Polling one task at a time under the lock lets post add tasks while a run is in
            // progress; an empty queue yields null and ends the loop.
            val task = try {
                synchronized(pendingTasks) {
                    pendingTasks.poll()
                }
            } catch (e: Exception) {
                null
            } ?: return

            task.run()
        }
    }

    /**
     * 安全触发队列消费（防重入）
     */
    private fun tryDrain() {
        // A task that calls post during a drain fails this check, but the new task is still picked
        // up by the running loop's next poll.
        if (isRunning.compareAndSet(false, true)) {
            drainQueue()
            isRunning.compareAndSet(true, false)
        }
    }

    /**
     * 刷新生命周期绑定
     */
    fun refreshLifecycle() {
        val newLifecycle = lifecycleOwner.lifecycle

        // Also true when the weak reference has been cleared, since null differs from the current
        // lifecycle.
        if (newLifecycle != observer.getLifecycleRef()) {
            bindLifecycle(lifecycleOwner)

            // 如果已经 resumed，立即执行
            if (isResumed()) {
                tryDrain()
            }
        }
    }

    /**
     * 投递任务
     */
    fun post(runnable: Runnable) {
        synchronized(pendingTasks) {
            pendingTasks.add(runnable)
        }
        // 如果当前已 resumed，立即消费
        if (isResumed()) {
            tryDrain()
        }
    }

    /**
     * 判断是否为 resumed
     */
    fun isResumed(): Boolean {
        return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    inner class WeakLifecycleObserver : LifecycleCallbacks {

        // 弱引用只保存 Lifecycle
        private var lifecycleRefHolder: WeakReference<Lifecycle>? = null

        // 获取 lifecycle
        fun getLifecycleRef(): Lifecycle? = lifecycleRefHolder?.get()

        // 设置 lifecycle（传 null 时清除）
        fun setLifecycleRef(lifecycle: Lifecycle?) {
            if (lifecycle != null) {
                lifecycleRefHolder = WeakReference(lifecycle)
            } else {
                lifecycleRefHolder?.clear()
                lifecycleRefHolder = null
            }
        }

        override fun onCreate(owner: LifecycleOwner) {}
        override fun onStart(owner: LifecycleOwner) {}

        override fun onResume(owner: LifecycleOwner) {
            // Drains whatever was posted while the owner was below RESUMED.
            tryDrain()
        }

        override fun onPause(owner: LifecycleOwner) {}
        override fun onStop(owner: LifecycleOwner) {}
        override fun onDestroy(owner: LifecycleOwner) {}
    }
}
