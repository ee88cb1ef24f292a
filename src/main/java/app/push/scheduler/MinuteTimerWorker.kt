/*
 * Refreshes the app widgets on the main dispatcher and reports success on each run. The next run
 * is scheduled for the start of the following wall-clock minute, computed from the current second
 * and ignoring the index passed in.
 */
package app.push.scheduler

import app.background.scheduler.StatusBase
import app.log4.channel.LogChannel
import app.util.text.TextDecoder
import app.util2.StringBuilderUtils
import app.widget.manager.AppWidgetUpdater
import com.q.bdo.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MinuteTimerWorker : StatusBase() {
    override val tag get() = TextDecoder.decode(byteArrayOf(), 51)

    override suspend fun checkEnabled(): Boolean {
        LogChannel.WORKER.info(
            TextDecoder.decode(byteArrayOf(), 181),
            StringDecoder.decode(byteArrayOf(), 53)
        )
        withContext(Dispatchers.Main) {
            AppWidgetUpdater.refreshWidgets()
        }
        return true
    }

    // Waits until the start of the next minute.
    override fun getDelay(index: Int): Long {
        // coerceIn keeps n within 1..60, so the delay is never zero: at second 45 n is 15 (15000
        // ms), and at second 0 it waits a full 60000 ms.
        val second = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        val n = 60 - second
        val delayTag = StringDecoder.decode(byteArrayOf(), 38)
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 19, builder, second)
        LogChannel.WORKER.info(
            delayTag,
            StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 7, builder, n)
        )
        return n * 1000L
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 123)
    }
}
