/*
 * Turns raw weather inputs into display text: condition keys into label pairs, integer lists into
 * min/max text, dates and calendars into day labels, wind speed into Beaufort grades, readings
 * into level buckets and degrees into compass points. The object holds no mutable state; its lists
 * are fixed when the object is created, and relative-day methods read the current clock on each
 * call. Label lookups index arrays with bucket numbers from sibling methods, so each label array
 * must line up with its bucket function. Visible text comes from the two StringDecoder helpers,
 * decoded afresh on each call.
 */
package app.net.base

import android.annotation.SuppressLint
import app.net.base.AdMetadata as StatusIconMapper
import app.core.util.codec.StringDecoder
import com.q.bdo.StringDecoder2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WeatherFormatter {
    /**
     * Returns the singleton itself, for callers that expect an instance accessor.
     */
    val instance: WeatherFormatter get() = this
    private val daysOfWeekShort: List<String> = listOf()
    private val daysOfWeekLong: List<String> = listOf()
    private val daysOfWeekFull: List<String> = listOf()

    /**
     * Keys are decoded on every call and matched in order, so the first equal key wins. A hit
     * pairs the input text with its mapped string. A miss returns two fixed fallback strings, so
     * the first half is then not the input.
     */
    fun translateIcon(text: CharSequence): Pair<String, String> = when (text.toString()) {
        StringDecoder2.decode(byteArrayOf(), 243) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 54)
        StringDecoder2.decode(byteArrayOf(), 48) -> text.toString() to StringDecoder.decode(byteArrayOf(), 229)
        StringDecoder2.decode(byteArrayOf(), 182) -> text.toString() to StringDecoder.decode(byteArrayOf(), 230)
        StringDecoder.decode(byteArrayOf(), 242) -> text.toString() to StringDecoder.decode(byteArrayOf(), 95)
        StringDecoder.decode(byteArrayOf(), 255) -> text.toString() to StringDecoder.decode(byteArrayOf(), 187)
        StringDecoder2.decode(byteArrayOf(), 23) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 58)
        StringDecoder.decode(byteArrayOf(), 234) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 238)
        else -> StringDecoder.decode(byteArrayOf(), 223) to StringDecoder.decode(byteArrayOf(), 72)
    }

    /**
     * Follows the same hit/miss rule as translateIcon, but with its own table of keys and values.
     */
    fun translateText(text: CharSequence): Pair<String, String> = when (text.toString()) {
        StringDecoder2.decode(byteArrayOf(), 86) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 187)
        StringDecoder2.decode(byteArrayOf(), 252) -> text.toString() to StringDecoder.decode(byteArrayOf(), 240)
        StringDecoder2.decode(byteArrayOf(), 82) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 186)
        StringDecoder.decode(byteArrayOf(), 16) -> text.toString() to StringDecoder.decode(byteArrayOf(), 227)
        else -> StringDecoder.decode(byteArrayOf(), 120) to StringDecoder2.decode(byteArrayOf(), 190)
    }

    /**
     * Follows the same hit/miss rule as translateIcon, but with its own table of keys and values.
     */
    fun translateCode(text: CharSequence): Pair<String, String> = when (text.toString()) {
        StringDecoder.decode(byteArrayOf(), 136) -> text.toString() to StringDecoder.decode(byteArrayOf(), 246)
        StringDecoder.decode(byteArrayOf(), 89) -> text.toString() to StringDecoder.decode(byteArrayOf(), 163)
        StringDecoder.decode(byteArrayOf(), 222) -> text.toString() to StringDecoder.decode(byteArrayOf(), 47)
        StringDecoder.decode(byteArrayOf(), 218) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 145)
        StringDecoder.decode(byteArrayOf(), 108) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 123)
        StringDecoder2.decode(byteArrayOf(), 163) -> text.toString() to StringDecoder.decode(byteArrayOf(), 181)
        StringDecoder2.decode(byteArrayOf(), 135) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 237)
        StringDecoder2.decode(byteArrayOf(), 119) -> text.toString() to StringDecoder2.decode(byteArrayOf(), 108)
        else -> StringDecoder.decode(byteArrayOf(), 201) to StringDecoder2.decode(byteArrayOf(), 68)
    }

    fun intToText(value: Int) = value.toString()

    // Returns the smallest and largest value as text
    fun getMinMaxText(values: List<Int>): Pair<String, String> {
        // An empty list yields a fixed pair of placeholder strings instead of numbers.
        if (values.isEmpty()) {
            return StringDecoder.decode(byteArrayOf(), 73) to StringDecoder.decode(byteArrayOf(), 153)
        }
        // Seeding both bounds from the first element lets a single pass cover every value. For
        // example, [3, -1, 7] gives ("-1", "7").
        var min = values[0]
        var max = min
        for (value in values) {
            if (value > max) max = value
            if (value < min) min = value
        }
        return min.toString() to max.toString()
    }

    // date utils
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, pattern: String = StringDecoder.decode(byteArrayOf(), 142)): String =
        SimpleDateFormat(pattern).format(date)

    /**
     * The decoded pattern must format to digits only, or toInt throws NumberFormatException.
     */
    fun getDateNumber(date: Date): Int = formatDate(date, StringDecoder.decode(byteArrayOf(), 103)).toInt()

    /**
     * Round-tripping through Int drops leading zeros, so a formatted "07" becomes "7".
     */
    fun getDateNumberText(date: Date): String =
        formatDate(date, StringDecoder2.decode(byteArrayOf(), 153)).toInt().toString()

    fun getDayName(calendar: Calendar): String = formatDayLabel(calendar, isRelative = false)

    fun getRelativeDayLabel(calendar: Calendar): String = formatDayLabel(calendar, isRelative = true)

    /**
     * Builds a fresh Calendar for "now" on every call, so results depend on when the method is
     * called.
     */
    fun formatDayLabel(calendar: Calendar, isRelative: Boolean): String {
        val today = Calendar.getInstance()
        if (isRelative) {
            // Compares only day-of-year. Differences of -1, 0, 1 and 2 get their own labels; any
            // other difference falls through to the weekday name.
            val diff = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            when (diff) {
                -1 -> return StringDecoder.decode(byteArrayOf(), 167)
                 0 -> return StringDecoder2.decode(byteArrayOf(), 100)
                 1 -> return StringDecoder.decode(byteArrayOf(), 38)
                 2 -> return StringDecoder.decode(byteArrayOf(), 251)
            }
        }
        // Maps the Calendar weekday constant to a label, with a fallback for any other value.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY    -> StringDecoder2.decode(byteArrayOf(), 93)
            Calendar.MONDAY    -> StringDecoder2.decode(byteArrayOf(), 105)
            Calendar.TUESDAY   -> StringDecoder2.decode(byteArrayOf(), 221)
            Calendar.WEDNESDAY -> StringDecoder2.decode(byteArrayOf(), 76)
            Calendar.THURSDAY  -> StringDecoder.decode(byteArrayOf(), 115)
            Calendar.FRIDAY    -> StringDecoder2.decode(byteArrayOf(), 31)
            Calendar.SATURDAY  -> StringDecoder2.decode(byteArrayOf(), 133)
            else               -> StringDecoder.decode(byteArrayOf(), 235)
        }
    }


    fun isWithinTwoDays(calendar: Calendar): Boolean   = isWithinDays(calendar, 2)

    /**
     * Subtracts today's day-of-year from the target's. For example, target 100 and today 98 give
     * 2, which is within 2 days. Earlier days give negative differences and so also count as
     * within.
     */
    fun isWithinDays(calendar: Calendar, days: Int): Boolean {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val target = calendar.get(Calendar.DAY_OF_YEAR)
        return target - today <= days
    }

    // time utils
    fun parseTimeToMinutes(time: String): Int {
        // Any missing or non-numeric hour or minute counts as 0. For example, parts "7" and "30"
        // give 7*60+30 = 450.
        if (time.isEmpty()) return 0
        val parts = time.split(*charArrayOf())
        if (parts.size < 2) return 0
        val hour = parts[0].toIntOrNull() ?: 0
        val minute = parts[1].toIntOrNull() ?: 0
        return hour * 60 + minute
    }

    /**
     * Uses the 24-hour field, so 14:05 gives 845.
     */
    fun getMinutesOfDay(calendar: Calendar): Int =
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

    private val beaufortLabels: Array<String> = arrayOf()

    /**
     * Checks upper bounds in ascending order, so the first bound the speed falls below picks the
     * grade. For example, 9.0 is not below 8.0 but is below 10.8, so it maps to 5. The bounds
     * match the standard Beaufort scale in metres per second.
     */
    fun getBeaufortScale(speed: Float): Int = when {
        speed < 0.3f  ->  0
        speed < 1.6f  ->  1
        speed < 3.4f  ->  2
        speed < 5.5f  ->  3
        speed < 8.0f  ->  4
        speed < 10.8f ->  5
        speed < 13.9f ->  6
        speed < 17.2f ->  7
        speed < 20.8f ->  8
        speed < 24.5f ->  9
        speed < 28.5f -> 10
        speed < 32.7f -> 11
        else          -> 12
    }

    /**
     * Indexes the label array with the 0..12 grade, so the array must be ordered by grade.
     */
    fun getBeaufortLabel(speed: Float): String = beaufortLabels[getBeaufortScale(speed)]

    private val levelLabels: Array<String> = arrayOf(
        StringDecoder.decode(byteArrayOf(), 144),
        StringDecoder.decode(byteArrayOf(), 86),
        StringDecoder2.decode(byteArrayOf(), 9),
        StringDecoder2.decode(byteArrayOf(), 195),
        StringDecoder2.decode(byteArrayOf(), 166),
        StringDecoder2.decode(byteArrayOf(), 154)
    )
    private val levelValues: IntArray = IntArray(0)

    // Maps a value to one of six level buckets
    fun getLevelIndex(value: Int): Int = when {
        value < 50  -> 0
        value < 100 -> 1
        value < 150 -> 2
        value < 200 -> 3
        value < 300 -> 4
        else        -> 5
    }

    /**
     * Shares getLevelIndex with getLevelValue, so levelLabels and levelValues must keep the same
     * bucket order.
     */
    fun getLevelLabel(value: Int): String = levelLabels[getLevelIndex(value)]

    fun getLevelValue(value: Int): Int = levelValues[getLevelIndex(value)]

    // The ultraviolet index's five grades
    private val uvLabels: Array<String> = arrayOf("最弱", "弱", "中等", "强", "很强")

    /**
     * Uses inclusive upper bounds: 5 maps to index 2, 9 to index 3, and 10 or more to index 4.
     */
    fun uvIndexDescription(index: Int): String = uvLabels[when {
        index <= 2 -> 0
        index <= 4 -> 1
        index <= 6 -> 2
        index <= 9 -> 3
        else       -> 4
    }]

    // compass direction utils
    private val directionRanges: List<ClosedFloatingPointRange<Float>> = listOf(
        0f..15f,
        15f..75f,
        75f..105f,
        105f..165f,
        165f..195f,
        195f..255f,
        255f..285f,
        285f..345f,
        345f..360f
    )
    private val directionLabels: List<String> = listOf()
    /**
     * Returns the compass direction for the given degrees.
     */
    fun degreesToCompass(degrees: Float): String {
        // Binary search over ranges sorted by start. Neighbouring ranges share endpoints, so a
        // boundary matches whichever range is probed first. For example, 15f first probes index 4
        // (165..195), moves right to 3, then probes index 1 (15..75) and matches there.
        var left = 0
        var right = directionRanges.lastIndex
        while (left <= right) {
            val mid = (left + right) ushr 1
            val range = directionRanges[mid]
            when {
                // The label index equals the range index; a fixed decoded suffix is appended.
                degrees in range -> return directionLabels[mid] + StringDecoder.decode(byteArrayOf(), 30)
                degrees < range.start -> right = mid - 1
                else -> left = mid + 1
            }
        }
        // Reached only for degrees outside every range, such as negative values or values above
        // 360.
        return StringDecoder.decode(byteArrayOf(), 25)
    }

    /**
     * Delegates to the mapper's category lookup; the other two parse methods use its state
     * lookups.
     */
    fun parseCode(code: String): Int = StatusIconMapper.getIconForCategory(code)

    fun parseWeatherCode(code: String): Int = StatusIconMapper.getIconForState(code)

    fun parseSpeedCode(code: String): Int = StatusIconMapper.getAltIconForState(code)

    fun shortNameAt(day: Int): String {
        // Clamps the index into 0..lastIndex, so -3 reads the first name and 9 with seven names
        // reads the last.
        val index = when {
            day < 0 -> 0
            day >= daysOfWeekShort.size -> daysOfWeekShort.lastIndex
            else -> day
        }
        return daysOfWeekShort[index]
    }

    fun longNameAt(day: Int): String {
        // Uses the same clamping as shortNameAt, applied to the long-name list.
        val index = when {
            day < 0 -> 0
            day >= daysOfWeekLong.size -> daysOfWeekLong.lastIndex
            else -> day
        }
        return daysOfWeekLong[index]
    }

    fun fullNameAt(day: Int): String {
        // Uses the same clamping as shortNameAt, applied to the full-name list.
        val index = when {
            day < 0 -> 0
            day >= daysOfWeekFull.size -> daysOfWeekFull.lastIndex
            else -> day
        }
        return daysOfWeekFull[index]
    }

}
