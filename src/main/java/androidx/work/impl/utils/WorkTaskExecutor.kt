package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's executor for WorkManager's own bookkeeping: one background thread. */
class WorkTaskExecutor : Executor {
    private val executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
