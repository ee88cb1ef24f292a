/*
 * Keeps a per-event daily count in preferences so callers can cap how often an event is reported.
 * Each key holds today's date joined to the count. getCount treats a missing, malformed or
 * earlier-day entry as zero, so counts reset on the first read of a new day without any cleanup.
 */
package app.event.report

import app.base.common.tools.preferences.getString
import app.base.common.tools.preferences.putString
import app.util2.StringHelper
import com.guard.strings.StringDecoder2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 事件上报每日配额计数器，按日期持久化每个事件的当日计数。
 */
object DailyCounter {

    val storeName = StringDecoder2.decode(byteArrayOf(), 0xEF)
    const val maxPerDay = 10  // 每日每个键的上报限制

    private fun getToday(): String {
        return SimpleDateFormat(StringDecoder2.decode(byteArrayOf(), 0x44), Locale.getDefault()).format(Date())
    }

    private fun buildKey(eventCode: String): String {
        val builder = StringBuilder()
        return StringHelper.buildWithPrefix(byteArrayOf(), 0x57, builder, eventCode)
    }

    fun getCount(eventCode: String): Int {
        val raw = getString(buildKey(eventCode), "")
        if (raw.isEmpty()) return 0
        // 存储格式：日期 + 分隔符 + 计数
        val parts = raw.split(StringDecoder2.decode(byteArrayOf(), 0xB2))
        if (parts.size != 2 || parts[0] != getToday()) return 0
        // A non-numeric count also reads as zero.
        return parts[1].toIntOrNull() ?: 0
    }

    fun saveCount(eventCode: String, count: Int): Boolean {
        putString(buildKey(eventCode), getToday() + "_" + count)
        return true
    }

    fun isBelowLimit(count: Int): Boolean {
        // Counts 0 to 9 pass, so at most ten records succeed per event per day.
        return count < maxPerDay
    }

    fun canRecord(eventCode: String): Boolean {
        return isBelowLimit(getCount(eventCode))
    }
}
