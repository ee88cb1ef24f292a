package app.util3

import app.core.util.TimerLogger
import com.q.bdo.rZNz
import o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具
 */
object DateUtils {
    @JvmField
    val DATE_FORMAT = oO0O00.oO0O00(byteArrayOf(), 77)
    @JvmField
    val TIME_FORMAT = oO0O00.oO0O00(byteArrayOf(), 46)
    @JvmField
    val DATE_TIME_FORMAT = rZNz.oO0O00(byteArrayOf(), 61)
    @JvmField
    val WEEKDAY_FORMAT = rZNz.oO0O00(byteArrayOf(), 209)

    /** 计算距离未来某个时间戳还有几天 */
    fun daysUntil(futureTimestamp: Long): Int {
        val diff = futureTimestamp - System.currentTimeMillis()
        val days = diff / (24.0 * 60 * 60 * 1000)
        val result = java.math.BigDecimal(days).setScale(1, java.math.BigDecimal.ROUND_HALF_UP).toInt()
        val tag = oO0O00.oO0O00(byteArrayOf(), 56)
        val builder = StringBuilder()
        o0OOOooo.oO0oo0o.oo000oOo.oO0O00.oO0O00.o00Oo0o0(byteArrayOf(), 8, builder, diff)
        TimerLogger.logInfo(tag, builder.append(oO0O00.oO0O00(byteArrayOf(), 36)).append(days).append(rZNz.oO0O00(byteArrayOf(), 190)).append(result).toString())
        return if (result < 0) 0 else result
    }

    /** 根据时间戳获取星期几文本 */
    fun weekdayOf(timestamp: Long): String {
        val weekdays = arrayOf<String>()
        val cal = Calendar.getInstance()
        cal.time = Date(timestamp)
        val idx = cal.get(Calendar.DAY_OF_WEEK) - 1
        return weekdays[if (idx >= 0) idx else 0]
    }

    /** 格式化现在日期 */
    fun formatNow(pattern: String = rZNz.oO0O00(byteArrayOf(), 223)): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date())
    }

    /** 获取今天是星期几 */
    fun todayWeekday(): String {
        val weekdays = arrayOf<String>()
        val cal = Calendar.getInstance()
        val idx = cal.get(Calendar.DAY_OF_WEEK) - 1
        return weekdays[if (idx >= 0) idx else 0]
    }

    /** 格式化时间戳 */
    fun formatTime(timestamp: Long, pattern: String = rZNz.oO0O00(byteArrayOf(), 84)): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(timestamp))
    }
}
