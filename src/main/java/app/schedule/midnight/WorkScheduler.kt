package app.schedule.midnight

import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.framework.AppContextHolder
import app.runtime.ProcessHelper
import app.concurrent.SchedulerExecutor
import app.core.runtime.AppRuntime
import app.util2.StringHelper
import app.strings.codec.base.impl.StringDecoder
import com.text.decode.StringDecoder2
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * WorkManager 调度中心
 *
 * 负责统一处理 WorkManager 的调度逻辑（Observe/Replace等）
 */
object WorkScheduler {

    const val BACKOFF_DELAY_SECONDS = 15L

    const val ONE_HOUR_SECONDS = 60 * 60L

    private val context get() = AppContextHolder.getApplication()

    // 在其他进程中为 true，此时不安排任何任务
    private var disabled = false

    fun initialize() {
        val name = ProcessHelper.getCurrentProcessName()
        // Call this once at startup and before any scheduling, because `disabled` stays false
        // until then, so both scheduling methods would enqueue work from any process.
        disabled = ProcessHelper.isOtherProcess(context, name)
    }

    /**
     * 确保一次性任务存在 (如果不存在则创建)
     *
     * @param delaySeconds 延迟秒数
     */
    fun scheduleIfAbsent(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)
        // The lookup is asynchronous, so the check and the enqueue run later in the listener on an
        // executor backed by the RxJava IO scheduler, not on the caller's thread.
        val workInfosFuture = manager.getWorkInfosForUniqueWork(PeriodicSyncWorker.uniqueWorkName())
        val currentThread = Schedulers.io()

        workInfosFuture.addListener({
            // A failed or interrupted lookup yields null, so the code treats it as "no existing
            // work" and goes on to enqueue.
            val workInfos = try {
                workInfosFuture.get()
            } catch (ignored: Throwable) {
                null
            }
            val workInfo = workInfos?.firstOrNull()
            // Only work that is still unfinished (enqueued, running or blocked) stops the enqueue;
            // succeeded, failed or cancelled work is replaced below.
            if (workInfo != null && !workInfo.state.isFinished) {
                val logger = AppRuntime.getLogger()
                logger.debug(PeriodicSyncWorker.uniqueWorkName() + StringDecoder2.decode(byteArrayOf(), 112))
                return@addListener
            }
            val builder = OneTimeWorkRequest.Builder(PeriodicSyncWorker::class.java)
            // `Constraints.NONE` overrides the network requirement set inside `configureRequest`,
            // so this request keeps only the backoff and delay from that helper.
            val request = configureRequest(builder, delaySeconds)
                .setConstraints(Constraints.NONE)
                .build()

            manager.enqueueUniqueWork(
                PeriodicSyncWorker.uniqueWorkName(),
                ExistingWorkPolicy.REPLACE,
                request
            )
            AppRuntime.getLogger()
                .info(StringDecoder2.decode(byteArrayOf(), 85) + delaySeconds + StringDecoder2.decode(byteArrayOf(), 0))
        }, SchedulerExecutor(currentThread))
    }

    /**
     * 安排下一次的一次性任务 (替换已有任务)
     */
    fun enqueueWork(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequest.Builder(MidnightResetWorker::class.java)

        val request = configureRequest(builder, delaySeconds)
            .build()

        // Unlike `scheduleIfAbsent`, this always replaces the named work, so a pending midnight
        // run is cancelled and its delay restarts from now.
        manager.enqueueUniqueWork(
            MidnightResetWorker.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        val logger = AppRuntime.getLogger()
        val message = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 32, message, delaySeconds)
        logger.info(message.append(StringDecoder.decode(byteArrayOf(), 238)).toString())
    }

    private fun configureRequest(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long
    ): OneTimeWorkRequest.Builder {
        // Apply constraints (network required)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // With LINEAR backoff at `BACKOFF_DELAY_SECONDS`, WorkManager waits 15 s after the first
        // retry, 30 s after the second, 45 s after the third, and so on.
        var builderResult = builder.setConstraints(constraints)

        // Linear retry backoff
        builderResult = builderResult.setBackoffCriteria(
            BackoffPolicy.LINEAR,
            BACKOFF_DELAY_SECONDS,
            TimeUnit.SECONDS
        )

        // Delay the first run
        if (delaySeconds > 0) {
            // A zero or negative delay adds no initial delay, so the work may run as soon as its
            // constraints are met.
            builderResult = builderResult.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }

        return builderResult
    }

    @JvmStatic
    fun formatDuration(ms: Long): String {
        // Example: 3,725,000 ms gives seconds 3725, minutes 62 and hours 1, so fmin is 2, fsec is
        // 5 and the result is "1:2:5"; fields are not zero-padded.
        var seconds = ms / 1000L
        val minutes = seconds / 60L
        val hours = minutes / 60L
        val fmin = minutes - hours * 60L
        val fsec = seconds - minutes * 60L
        return "$hours:$fmin:$fsec"
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // `Calendar.MONTH` is zero-based, hence the +1; fields are not padded, so 5 March 2024 at
        // 09:07:03 prints as "2024-3-5 9:7:3".
        return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}" +
                "-${calendar[Calendar.DAY_OF_MONTH]} ${calendar[Calendar.HOUR_OF_DAY]}" +
                ":${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"
    }

    /**
     * 计算目标秒与当前秒之差的绝对值
     *
     * @param targetSecond 目标秒 (0-60)
     * @return 差值 (为 0 时返回目标秒)
     */
    @JvmStatic
    fun secondsOffset(@IntRange(from = 0, to = 60) targetSecond: Int): Int {
        val currentSeconds = Calendar.getInstance()[Calendar.SECOND]
        val remainingSecond = Math.abs(targetSecond - currentSeconds)
        // Example: target 10 and current 45 gives 35; if target equals the current second the
        // difference is 0, so the target itself is returned instead.
        return if (remainingSecond > 0) remainingSecond else targetSecond
    }
}
