package app.work

import android.content.Context
import androidx.work.WorkerParameters
import app.session.check.SessionManager
import app.session.check.SessionValidator
import app.work.throttle.ThrottledWorker
import java.util.concurrent.TimeUnit

/**
 * 刷新工作器
 * 
 * 会话未就绪时执行刷新。
 */
class RefreshWorker(
    context: Context,
    params: WorkerParameters
) : ThrottledWorker(context, params) {

    override fun shouldRun(): Boolean {
        return !SessionManager.isReady()
    }

    override val maxDelay: Long
        get() = TimeUnit.MINUTES.toMillis(10)

    override suspend fun doWork(): Boolean {
        SessionValidator.instance.refreshSession()
        return true
    }
}
