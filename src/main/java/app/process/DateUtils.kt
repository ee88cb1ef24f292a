/*
 * Formats, parses and compares dates, using SimpleDateFormat in the default locale and Calendar in
 * the default time zone. The pattern constants are decoded once, when the object initialises.
 * format2 is the shared formatter behind formatTimestamp and CrashLogger. daysSince feeds the
 * calendar-day count from daysBetween into isToday.
 */
package app.process

import app.codec.TextDecoder
import com.q.bdo.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 日期格式化与计算工具
 */
object DateUtils {

    @JvmField
    val PATTERN_DATE: String = TextDecoder.decode(byteArrayOf(), 146)
    @JvmField
    val PATTERN_TIME: String = StringDecoder.decode(byteArrayOf(), 112)
    @JvmField
    val PATTERN_DAY: String = StringDecoder.decode(byteArrayOf(), 15)
    @JvmField
    val PATTERN_MONTH: String = TextDecoder.decode(byteArrayOf(), 113)
    @JvmField
    val PATTERN_YEAR: String = StringDecoder.decode(byteArrayOf(), 163)
    @JvmField
    val PATTERN_FULL: String = TextDecoder.decode(byteArrayOf(), 4)

    /**
     * 计算两个时间戳之间相差的日历天数
     */
    private fun daysBetween(first: Long, second: Long): Int {
        // The two timestamps are swapped when needed so timeA is the earlier one. This makes the
        // result independent of argument order and never negative.
        var timeA = first
        var timeB = second
        if (timeA >= timeB) {
            val temp = timeA
            timeA = timeB
            timeB = temp
        }
        val d1 = Calendar.getInstance()
        val d2 = Calendar.getInstance()
        d1.timeInMillis = timeA
        d2.timeInMillis = timeB
        val yearA = d1.get(Calendar.YEAR)
        val yearB = d2.get(Calendar.YEAR)
        var diff = 0
        // Across years, the count is the days left in the first year, plus the full length of each
        // year in between, plus the day-of-year in the last. Example: 31 Dec 2023 (day 365,
        // non-leap) to 2 Jan 2024 gives 365 - 365 = 0, plus 2, for a total of 2.
        if (yearB > yearA) {
            val startDay = d1.get(Calendar.DAY_OF_YEAR)
            val endDay = d2.get(Calendar.DAY_OF_YEAR)
            if (yearA <= yearB) {
                for (y in yearA..yearB) {
                    if (y == yearA) {
                        if (GregorianCalendar().isLeapYear(yearA)) {
                            diff += 366 - startDay
                        } else {
                            diff += 365 - startDay
                        }
                    } else if (y == yearB) {
                        diff += endDay
                    } else {
                        if (GregorianCalendar().isLeapYear(y)) {
                            diff += 366
                        } else {
                            diff += 365
                        }
                    }
                }
            }
        } else if (yearB == yearA) {
            // Within one year, the count is the plain day-of-year difference. So 23:59 on one day
            // and 00:01 the next count as 1, not 0.
            diff = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR)
        }
        return diff
    }

    /**
     * 判断给定时间戳是否为今天（以天为粒度）
     */
    fun isToday(timestamp: Long): Boolean = daysSince(timestamp) == 0

    /**
     * 将时间戳格式化为指定模式字符串
     */
    fun formatTimestamp(timestamp: Long, pattern: String): String {
        return format2(Date(timestamp), pattern)
    }

    /**
     * 按指定模式解析日期字符串
     */
    fun parseDate(dateStr: String, pattern: String): Date? {
        // A new formatter is built on each call, so no formatter state is shared between callers.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            // Unparseable text lands in the catch and yields null instead of an exception.
            return sdf.parse(dateStr)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * 将 Date 对象格式化为指定模式字符串
     */
    fun format2(date: Date, pattern: String): String {
        // An invalid pattern makes the constructor throw IllegalArgumentException. Unlike
        // parseDate, nothing here catches it.
        val result = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        return result
    }

    /**
     * 计算从给定时间戳到当前时刻相差的天数
     */
    fun daysSince(timestamp: Long): Int = daysBetween(timestamp, Date().time)
}
