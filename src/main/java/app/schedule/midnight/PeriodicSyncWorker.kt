package app.schedule.midnight

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.PrefsStore
import app.core.runtime.AppRuntime
import app.core.runtime.ReportFacade
import app.log2.Logger
import app.text.codec.TextCodec
import app.text.decoder.StringDecoder
import app.util2.StringHelper
import com.google.common.util.concurrent.ListenableFuture
import com.q.bdo.StringCipher
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PeriodicSyncWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        logger.log("$logTag ${StringDecoder.decodeString692()}")
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                val delays = PeriodicSyncWorker.delays
                val idx = PrefsStore.getInt(indexKey, 0)
                PrefsStore.getLong(lastRunKey, 0L)

                // On the first step, wait until the first delay has passed relative to the fetched timestamp.
                if (idx == 0) {
                    val serverTs = try {
                        AppRuntime.fetchTimestamp().blockingGet()
                    } catch (e: Exception) {
                        0L
                    }
                    val first = delays[0]
                    val now = System.currentTimeMillis()
                    val diff = abs(now - serverTs) - first * 1000L
                    if (diff < 0) {
                        completer.set(Result.success())
                        logger.warn(StringCipher.decode(byteArrayOf(), 104))
                        WorkScheduler.scheduleIfAbsent(abs(diff) / 1000L + 1L)
                        return@launch
                    }
                }

                val name = names.getOrNull(idx)
                if (name == null) {
                    completer.set(Result.success())
                    logger.warn(StringCipher.decode(byteArrayOf(), 68) + idx + "]")
                    return@launch
                }

                reportOnce(name)

                val ts = System.currentTimeMillis()
                PrefsStore.putLong(lastRunKey, ts)
                val builder = StringBuilder()
                builder.append(logTag)
                StringHelper.appendDecoded(byteArrayOf(), 95, builder, idx)
                logger.log(builder.append(TextCodec.decode(byteArrayOf(), 44)).append(name).toString())

                completer.set(Result.success())

                // Advance to the next step and schedule it after the difference between the step delays.
                var next = idx + 1
                val last = names.size - 1
                if (next >= names.size) next = last

                if (next != idx) {
                    PrefsStore.putInt(indexKey, next)
                    val gap = delays[next] - delays[idx]
                    val msg = StringDecoder.decodeString505()
                    val future = Calendar.getInstance().apply { timeInMillis = ts + gap * 1000L }
                    Logger.logWarn("$msg ${WorkScheduler.formatDateTime(future)}")
                    WorkScheduler.scheduleIfAbsent(gap)
                }
            }
            logTag
        }
    }

    private fun reportOnce(name: String) {
        if (MMKV.defaultMMKV().getBoolean(name, false)) return
        ReportFacade.dispatch(
            TextCodec.decode(byteArrayOf(), 57),
            mapOf(TextCodec.decode(byteArrayOf(), 212) to name),
        )
        MMKV.defaultMMKV().putBoolean(name, true)
    }

    companion object {
        val logTag: String = StringDecoder.decodeText63()

        fun uniqueWorkName(): String = logTag
        private val loggerName: String = StringHelper.concatDecoded(byteArrayOf(), 53, StringBuilder(), logTag)
        val indexKey: String = StringDecoder.decodeText64()
        val lastRunKey: String = StringDecoder.decodeText56()
        val delays: LongArray = longArrayOf()
        private val timeouts: LongArray = longArrayOf()
        val names: Array<String> = arrayOf()

        private val logger: Logger.LogWrapper
            get() = Logger.getLogger(loggerName)
    }
}
