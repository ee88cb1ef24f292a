/*
 * Runs suspend tasks on a fixed pool of coroutine workers that all read from one shared buffered
 * channel. startWorkers must run first to create the channel and the workers. send then counts and
 * queues each task, and each worker counts every task it finishes. drain arms a gate, and the pool
 * shuts down once the finished count equals the sent count.
 */
package app.dispatch2

import app.ads.core.tags.LogTags
import app.ads.core.task.AtomicFlag
import app.ads.core.task.SuspendTask
import app.dispatch.AppDispatchers
import app.log.TaggedLogger
import app.text.TextDecoder
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class RuleException(
    private val name: String,
    private val workerCount: Int
) {
    private var channel: Channel<SuspendTask>? = null
    /**
     * With a SupervisorJob, a failing worker or submit coroutine does not cancel the others in
     * scope.
     */
    private val job: CompletableJob = SupervisorJob()
    val scope = CoroutineScope(AppDispatchers.getIoDispatcher() + job)

    private val logger = TaggedLogger.create(LogTags.subTag / TextDecoder.decode(byteArrayOf(), 126))

    // Counters for tracking job stats
    private val processedCount = AtomicInteger(0)
    /**
     * processedCount goes up in send before a task enters the channel, and submittedCount goes up
     * after a worker has run a task; finishIfLast compares the two.
     */
    private val submittedCount = AtomicInteger(0)

    // Set by drain(); once set, the channel is shut down after the last sent task has run
    private val gate = AtomicFlag()

    private fun launchWorker(
        scope: CoroutineScope,
        workerId: Int,
        channel: ReceiveChannel<SuspendTask>
    ): Job {
        // Each worker runs one task at a time, so at most workerCount tasks run at once.
        return scope.launch {
            val iterator: ChannelIterator<SuspendTask> = channel.iterator()
            while (iterator.hasNext()) {
                val job = iterator.next()
                logger.debug(
                    TextDecoder.decode(byteArrayOf(), 6) + name +
                        StringDecoder.decode(byteArrayOf(), 172) + workerId +
                        StringDecoder.decode(byteArrayOf(), 153) + job + "]"
                )
                job.runSuspend()
                // The count goes up after runSuspend, so the last task has finished, not just been
                // received, when the totals match.
                val localSubmittedCount = submittedCount.incrementAndGet()
                finishIfLast(localSubmittedCount)
            }
            logger.debug(
                StringDecoder.decode(byteArrayOf(), 158) + name +
                    TextDecoder.decode(byteArrayOf(), 52) + workerId +
                    StringDecoder.decode(byteArrayOf(), 46)
            )
        }
    }


    /**
     * Example: a drain with 5 sent and 3 finished does nothing, and the worker that finishes the
     * fifth task sees 5 == 5 and shuts the pool down.
     */
    private fun finishIfLast(localSubmittedCount: Int) {
        if (gate.isSet() && localSubmittedCount == processedCount.get()) {
            shutdown()
        }
    }

    /**
     * drain also checks right away, so an idle pool whose counts already match shuts down at once.
     */
    fun drain() {
        gate.tryAcquire()
        val localSubmittedCount = submittedCount.get()
        finishIfLast(localSubmittedCount)
    }

    @Deprecated("submitStrict")
    fun submit(task: SuspendTask) {
        if (!job.isActive) {
            logger.error(name + TextDecoder.decode(byteArrayOf(), 103))
            return
        }
        // The send happens in a new coroutine, so the caller never suspends on a full buffer, and
        // the channel is read when that coroutine runs.
        scope.launch {
            logger.debug(name + TextDecoder.decode(byteArrayOf(), 202))
            val channel = this@RuleException.channel
            if (channel == null) {
                logger.error(name + TextDecoder.decode(byteArrayOf(), 6))
                return@launch
            }
            channel.send(task)
            logger.debug(name + StringDecoder.decode(byteArrayOf(), 133))
        }
    }

    @Synchronized
    fun shutdown() {
        // Once the channel is null, send and submit log an error and drop their task.
        val channel = channel
        if (channel != null) {
            channel.cancel()
            this.channel = null
            logger.debug(name + StringDecoder.decode(byteArrayOf(), 74))
        }
    }


    suspend fun send(task: SuspendTask) {
        if (!job.isActive) {
            logger.error(name + StringDecoder.decode(byteArrayOf(), 57))
            return
        }
        logger.debug(name + TextDecoder.decode(byteArrayOf(), 79) + task + "]")
        val channel = this.channel
        if (channel == null) {
            logger.error(name + TextDecoder.decode(byteArrayOf(), 208))
            return
        }
        // The count goes up before a send that may suspend on a full buffer, so a drain during
        // that wait still waits for this task.
        processedCount.incrementAndGet()
        channel.send(task)
        logger.debug(name + StringDecoder.decode(byteArrayOf(), 203) + task + "]")
    }

    @Synchronized
    fun startWorkers() {
        if (channel != null) {
            return
        }
        val workerCount = workerCount
        // Example: a workerCount of 3 gives a buffer of 6 tasks and workers numbered 1 to 3.
        val channel = Channel<SuspendTask>(workerCount * 2)
        this.channel = channel
        for (index in 1..workerCount) {
            launchWorker(
                scope = scope,
                workerId = index,
                channel = channel
            )
        }
        logger.debug(name + StringDecoder.decode(byteArrayOf(), 249) + workerCount + "]")
    }
}
