package app.work.throttle

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.q.decoder.StringDecoder2
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.text.decode.StringDecoder
import app.work.throttle.RunState as AppSession

abstract class ThrottledWorker(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {
    open val fallbackDelay: Long
        get() = minDelayMillis

    open val maxDelay: Long
        get() = maxDelayMillis

    open val runCount: Int
        get() = runCounts[inputData.getString(StringDecoder2.decode(byteArrayOf(), 102))] ?: 0

    abstract fun shouldRun(): Boolean

    abstract suspend fun doWork(): Boolean

    open fun recordRun(success: Boolean) {
        if (success) {
            this.inputData.getString(StringDecoder2.decode(byteArrayOf(), 125))?.let {
                runCounts[it] = this.runCount + 1
            }
        }
    }

    open fun readState(): AppSession? {
        return this.inputData.getString( StringDecoder2.decode(byteArrayOf(), 98))?.let { key ->
            WorkScheduler.parseState(key)
        }
    }

    open fun computeDelay(runAttemptCount: Int, state: AppSession?): Long {
        if (state == null) {
            return fallbackDelay
        }
        val maxDelay = maxDelay
        val abs = state.elapsedMillis
        return if (state.result && abs <= maxDelay) {
            maxDelay - abs
        } else {
            fallbackDelay
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        val future: ListenableFuture<Result> =
            CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
                runWork(
                    this,
                    completer
                )
            }

        return future
    }

    companion object {
        val maxDelayMillis: Long = TimeUnit.HOURS.toMillis(4)

        val minDelayMillis: Long = TimeUnit.MINUTES.toMillis(2)

        private val runCounts = HashMap<String, Int>()

        val workTag: String = StringDecoder.decode(byteArrayOf(), 192)

        private fun runWork(
            worker: ThrottledWorker,
            completer: CallbackToFutureAdapter.Completer<Result>
        ): Job {
            return MainScope().launch {
                try {

                    val doWork = worker.doWork()
                    worker.recordRun(doWork)
                    if (doWork) {
                        completer.set(Result.success())
                    } else {
                        completer.set(Result.failure())
                    }

                } catch (ex: Exception) {

                    ex.printStackTrace()
                    completer.setException(ex)

                } finally {
                    // Schedule the next run whatever the outcome of this one.
                    if (worker.shouldRun()) {
                        val currentState = worker.readState()
                        val calculatedDelay = worker.computeDelay(
                            runAttemptCount = worker.runCount,
                            state = currentState
                        )

                        if (calculatedDelay != 0L) {
                            WorkScheduler.enqueueWork(
                                c = worker.javaClass,
                                l = calculatedDelay + 100
                            )
                        }
                    }
                }
            }
        }
    }
}
