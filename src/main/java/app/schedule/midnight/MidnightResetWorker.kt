/*
 * Runs as a WorkManager worker that advances a daily integer counter and then schedules its own
 * next run. On a background coroutine it reads the cached entry stored under the companion label.
 * It raises the counter when the entry is missing, is zero, or is past its next reset time, and
 * sends a report message each time it does. Afterwards it schedules the next run for 1:00:01 the
 * following day through WorkScheduler.
 */
package app.schedule.midnight

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.CacheManager
import app.core.runtime.ReportFacade
import app.binding4.LogUtils
import app.text.bytes.ByteStringDecoder
import app.text.decoder.StringDecoder
import com.decoder.strings.StringDecoder2
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MidnightResetWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        val tag: String = StringDecoder.decodeText072()

        /**
         * The unique work name is the same value as the log tag.
         */
        fun uniqueWorkName(): String = tag
        val label: String = StringDecoder.decodeString44()

        private val log: LogUtils.Logger.LogWrapper
            get() = LogUtils.Logger.getLogger(tag)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The future is completed from inside the coroutine, and the value returned at the end of
        // this block is used only as the future's label.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                log.info(ByteStringDecoder.decode(byteArrayOf(), 29))

                val cacheManager = CacheManager
                val dailyEntry = cacheManager.getEntry(label)

                val now = Calendar.getInstance()

                // A missing entry or a flag of 0 sets the counter to 1 without any time check.
                if (dailyEntry == null || dailyEntry.flag == 0) {
                    log.info(ByteStringDecoder.decode(byteArrayOf(), 120) + dailyEntry?.flag + ")")

                    ReportFacade.sendMessage(ByteStringDecoder.decode(byteArrayOf(), 223))
                    cacheManager.putInt(label, 1)
                } else {
                    val lastUpdated = Calendar.getInstance().apply { timeInMillis = dailyEntry.updatedAt }
                    // The reset time is 1:00:01 on the day after the last update, so an update at
                    // 23:50 on the 3rd gives 1:00:01 on the 4th.
                    val nextResetTime = Calendar.getInstance().apply {
                        timeInMillis = dailyEntry.updatedAt
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }

                    log.debug("${WorkScheduler.formatDateTime(lastUpdated)}${StringDecoder2.decode(byteArrayOf(), 172)}${WorkScheduler.formatDateTime(nextResetTime)}${StringDecoder2.decode(byteArrayOf(), 103)}${WorkScheduler.formatDateTime(now)}")

                    // Before that reset time the flag is left unchanged and only a warning is
                    // logged.
                    if (now.after(nextResetTime)) {
                        log.info(ByteStringDecoder.decode(byteArrayOf(), 248) + dailyEntry.flag + ByteStringDecoder.decode(byteArrayOf(), 227) + (dailyEntry.flag+1) + ")")

                        ReportFacade.sendMessage(ByteStringDecoder.decode(byteArrayOf(), 28))
                        cacheManager.putInt(label, dailyEntry.flag + 1)
                    } else {
                        log.warn(StringDecoder2.decode(byteArrayOf(), 239) + dailyEntry.flag + ")")
                    }
                }

                // Success is set before the next run is enqueued, so the result does not depend on
                // the scheduling below.
                completer.set(Result.success())

                // 次回の1:00:01をスケジュール
                val nextMidnight = Calendar.getInstance().apply {
                    set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                }
                // The time is built from the date in now and moved forward one day, so a run at
                // 1:00:05 on the 4th gives 1:00:01 on the 5th.
                nextMidnight.add(Calendar.DAY_OF_MONTH, 1)
                val delay = nextMidnight.timeInMillis - System.currentTimeMillis()
                log.info(ByteStringDecoder.decode(byteArrayOf(), 238) + WorkScheduler.formatDateTime(nextMidnight) + StringDecoder2.decode(byteArrayOf(), 51) + WorkScheduler.formatDuration(delay) + ")")
                // The delay is passed in whole seconds, and the integer division drops any
                // leftover milliseconds.
                WorkScheduler.enqueueWork(delay / 1000)
            }

            tag
        }
    }

}
