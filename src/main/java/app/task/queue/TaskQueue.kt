package app.task.queue

import app.common.strings.codec.bytes.ByteDecoder
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class TaskQueue {
    private var queue: Queue<Step>? = LinkedBlockingDeque()
    private var isIdle = true

    private fun drain() {
        isIdle = false

        while (true) {
            val step = queue?.poll() ?: break
            step.execute()
        }

        isIdle = true
    }

    /**
     * Clear all scheduled tasks.
     */
    fun clear() {
        queue?.clear()
    }

    /**
     * Enqueue a task; when the queue is empty and idle, it is drained right away.
     *
     * @param step The task to be executed.
     */
    fun enqueue(step: Step) {
        if (queue?.isEmpty() == true && isIdle) {
            queue?.offer(step)
            drain()
        } else {
            queue?.offer(step)
        }
    }

    companion object {
        @JvmField
        val queueTag = ByteDecoder.decode(byteArrayOf(), 96)

        fun create() = TaskQueue()

        private val shared by lazy { TaskQueue() }

        /** The one queue that the delete and restore actions run in, in order. */
        fun getInstance(): TaskQueue = shared
    }
}
