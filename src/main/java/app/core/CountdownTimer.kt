package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action once a time has passed in a scope, unless the countdown is cancelled first. */
class CountdownTimer(private val scope: CoroutineScope) {

    fun start(millis: Long, onFinish: () -> Unit): Countdown =
        Countdown(scope.launch {
            delay(millis)
            onFinish()
        })

    class Countdown(private val job: Job) {
        fun cancel() = job.cancel()
    }
}
