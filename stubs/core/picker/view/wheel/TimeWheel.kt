// Stand-in for the calendar picker of the Android-PickerView library (see PickerOptions): the time
// wheel, one wheel a shown column (year, month, day, hour, minute, second), which keeps the date
// they show and reports each change. The lunar mode (alternateMode) is kept as a flag: the wheels
// show the solar calendar.
package core.picker.view.wheel

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.contrarywind.view.WheelView
import java.util.Calendar

class TimeWheel internal constructor(
    private val context: Context,
    private val columns: BooleanArray,
    private val onChange: (Calendar) -> Unit,
) {
    var alternateMode = false
    private val current: Calendar = Calendar.getInstance()
    private val wheels = arrayOfNulls<WheelView>(FIELDS.size)
    private var labels = arrayOf("", "", "", "", "", "")

    /** Lays one wheel a shown column into [parent]. */
    internal fun attachTo(parent: ViewGroup) {
        parent.removeAllViews()
        FIELDS.forEachIndexed { i, _ ->
            if (columns.getOrElse(i) { false }) {
                val wheel = WheelView(context, null)
                wheel.setOnItemSelectedListener { index -> select(i, index) }
                wheels[i] = wheel
                parent.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        fill()
    }

    fun setFieldOptions(year: String, month: String, day: String, hour: String, minute: String, second: String) {
        labels = arrayOf(year, month, day, hour, minute, second)
        fill()
    }

    fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
        current.set(year, month, day, hour, minute, second)
        fill()
    }

    internal fun setCalendar(calendar: Calendar) {
        current.timeInMillis = calendar.timeInMillis
        fill()
    }

    fun formattedTime(): String = BaseFragment.dateFormat.format(current.time)

    fun time(): Calendar = current.clone() as Calendar

    private fun range(i: Int): IntRange = when (FIELDS[i]) {
        Calendar.YEAR -> 1900..2100
        Calendar.MONTH -> 0..11
        Calendar.DAY_OF_MONTH -> 1..current.getActualMaximum(Calendar.DAY_OF_MONTH)
        Calendar.HOUR_OF_DAY -> 0..23
        else -> 0..59
    }

    private fun fill() {
        wheels.forEachIndexed { i, wheel ->
            if (wheel != null) {
                val shown = if (FIELDS[i] == Calendar.MONTH) 1 else 0
                wheel.setItems(range(i).map { String.format("%02d", it + shown) + labels[i] })
                wheel.setCurrentItem(current.get(FIELDS[i]) - range(i).first)
            }
        }
    }

    private fun select(i: Int, index: Int) {
        val day = current.get(Calendar.DAY_OF_MONTH)
        current.set(Calendar.DAY_OF_MONTH, 1)
        current.set(FIELDS[i], range(i).first + index)
        current.set(Calendar.DAY_OF_MONTH, minOf(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)))
        fill()
        onChange(time())
    }

    /** Turns the wheel of [field] (a Calendar field) to [value], as a user's turn would. */
    fun turn(field: Int, value: Int) {
        val i = FIELDS.indexOf(field)
        select(i, value - range(i).first)
    }

    companion object {
        private val FIELDS = intArrayOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
        )
    }
}
