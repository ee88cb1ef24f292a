package app.work

import android.content.Context
import androidx.work.WorkerParameters
import app.core.runtime2.AppCore
import app.session.check.SessionManager
import app.session.check.SessionValidator
import app.work.throttle.ThrottledWorker
import app.work.throttle.WorkScheduler
import app.common.strings.codec.core.ByteStringDecoder
import java.util.concurrent.TimeUnit

/**
 * 令牌工作器
 * 
 * 重试次数未达上限且当前没有成功的会话时，执行会话验证。
 */
class TokenWorker(
    context: Context,
    params: WorkerParameters
) : ThrottledWorker(context, params) {

    override fun shouldRun(): Boolean {
        // 检查重试次数，超过限制则停止
        if (runCount >= 3) {
            AppCore.sendMessage(
                ByteStringDecoder.decode(byteArrayOf(), 132),
                ByteStringDecoder.decode(byteArrayOf(), 234)
            )
            return false
        }
        
        // 检查是否有有效会话，如果有则跳过
        val session = SessionManager.profileFlow.value
        if (session != null && session.isSuccess) {
            AppCore.sendMessage(
                ByteStringDecoder.decode(byteArrayOf(), 190),
                ByteStringDecoder.decode(byteArrayOf(), 156)
            )
            return false
        }
        
        return true
    }

    override val maxDelay: Long
        get() = TimeUnit.MINUTES.toMillis(10)

    override suspend fun doWork(): Boolean {
        return SessionValidator.instance.validateSession()
    }

    companion object {
        /**
         * 调度下一次令牌检查
         */
        fun schedule(delay: Long) {
            WorkScheduler.enqueueWork(TokenWorker::class.java, delay)
        }
    }
}
