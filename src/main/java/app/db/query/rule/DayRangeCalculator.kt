package app.db.query.rule

import app.attribution.sync.PrefsStore
import app.ad.cell.model.CellCondition
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal object DayRangeCalculator {

    /** 按条件中的天数计算截止时间 */
    fun millisForCondition(condition: CellCondition): Long {
        val days = condition.timeFrame
        return millisForDays(days)
    }


    /** 0 表示今天结束的时刻，其余按天数计算截止时间 */
    fun millisForDays(days: Int): Long {
        return when (days) {
            0 -> {
                val nowCal = Calendar.getInstance()
                nowCal.timeInMillis = PrefsStore.nowMillis
                nowCal[Calendar.HOUR_OF_DAY] = 0
                nowCal[Calendar.MINUTE] = 0
                nowCal[Calendar.SECOND] = 0
                nowCal[Calendar.MILLISECOND] = 0
                nowCal.timeInMillis + TimeUnit.HOURS.toMillis(24L)
            }

            1 -> PrefsStore.computeDeadline(TimeUnit.HOURS.toMillis(24L))
            3 -> PrefsStore.computeDeadline(TimeUnit.HOURS.toMillis(24L) * 3)
            7 -> PrefsStore.computeDeadline(TimeUnit.HOURS.toMillis(24L) * 7)
            else -> PrefsStore.computeDeadline(TimeUnit.HOURS.toMillis(24L) * days)
        }
    }

    /** 返回今天零点起第 days 天的起止时间，无效时返回 (0, 0) */
    fun dayBounds(days: Int): Pair<Long, Long> {
        val now = PrefsStore.nowMillis
        if (now < 1000L || days < 0) {
            return Pair(0L, 0L)
        }
        val cal = Calendar.getInstance()
        cal.timeInMillis = now
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val start = cal.timeInMillis + TimeUnit.HOURS.toMillis(24L) * days
        val end = cal.timeInMillis + TimeUnit.HOURS.toMillis(24L) * (days + 1L)
        return Pair(start, end)
    }
}
