package app.background.scheduler

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the app's repeating background jobs (StatusBase): a job starts after the given delay, runs
 * checkEnabled(), and runs again after getDelay(n) for as long as isReady() says so. Scheduling a
 * job class again replaces the one running.
 */
object BackgroundWorker {
    @JvmField
    val scheduler: BackgroundWorker = this

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val jobs = ConcurrentHashMap<Class<*>, Job>()

    @JvmStatic
    @JvmOverloads
    fun schedule(type: Class<out StatusBase>, delayMs: Long = 0L) {
        jobs.put(type, scope.launch {
            delay(delayMs)
            val task = type.getDeclaredConstructor().newInstance()
            var attempt = 0
            while (true) {
                try {
                    task.checkEnabled()
                } catch (e: Exception) {
                    Log.w(type.simpleName, e)
                }
                if (!task.isReady()) break
                delay(task.getDelay(attempt++))
            }
            jobs.remove(type)
        })?.cancel()
    }

    @JvmStatic
    fun cancel(type: Class<out StatusBase>) {
        jobs.remove(type)?.cancel()
    }
}
