// Stand-in for the calendar picker of the Android-PickerView library, as the app packages it
// (core.picker.view.wheel; its callers also name it picker.options and app.picker.core.config):
// the picker's settings. The callers set them under two sets of names (the alarm's time picker and
// the date helper); both stand here. The picker uses the context, container, layout, dates, columns
// and listeners; the look (colours, sizes, labels, paddings) is kept and not drawn.
package core.picker.view.wheel

import android.content.Context
import android.view.ViewGroup
import app.picker.date.OnDateSelectedListener
import app.binding.listener.DateViewListener
import app.binding.listener.ViewListener
import java.util.Calendar
import java.util.Date

class PickerOptions(val type: Int) {
    var context: Context? = null
    var container: ViewGroup? = null
    var layoutId = 0

    // the date shown first, and its bounds
    var calendar: Calendar? = null
    var date: Calendar? = null
    var minDate: Calendar? = null
    var maxDate: Calendar? = null

    // columns shown: year, month, day, hour, minute, second
    var enabledDays: BooleanArray? = null
    var visibleColumns: BooleanArray? = null

    // told of the date picked, of the picker's view, and of each change
    var bindingAdapter: DateViewListener? = null
    var dateViewListener: DateViewListener? = null
    var viewAdapter: ViewListener? = null
    var viewListener: ViewListener? = null
    var dateCallback: OnDateSelectedListener? = null
    var dateChangeListener: ((Date) -> Unit)? = null

    // column labels
    var yearLabel = ""
    var monthLabel = ""
    var dayLabel = ""
    var hourLabel = ""
    var minuteLabel = ""
    var secondLabel = ""
    val yearOption get() = yearLabel
    val monthOption get() = monthLabel
    val dayOption get() = dayLabel
    val hourOption get() = hourLabel
    val minuteOption get() = minuteLabel
    val secondOption get() = secondLabel

    // look and behaviour kept as set
    var isCircular = false
    var isEnabled = false
    var isLabelCentered = false
    var isHighlighted = false
    var isInteractive = false
    var showHeader = false
    var cancelOnTouchOutside = false
    var autoDismiss = false
    var textSize = 0
    var textColor = 0
    var primaryColor = 0
    var secondaryColor = 0
    var headerColor = 0
    var backgroundColor = 0
    var dividerColor = 0
    var strokeWidth = 0f
    var itemSpacing = 0f
    var rows = 0
    var visibleItems = 0
    var prefixText = ""
    var suffixText = ""
    var monthFormat = ""
    var yearFormat = ""
    var dayFormat = ""
    var weekFormat = ""
    var offsetX = 0
    var offsetY = 0
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0
    var paddingStart = 0
    var paddingEnd = 0
    var marginLeft = 0
    var marginTop = 0

    internal fun columns(): BooleanArray =
        visibleColumns ?: enabledDays ?: booleanArrayOf(true, true, true, false, false, false)

    internal fun start(): Calendar = (calendar ?: date ?: Calendar.getInstance()).clone() as Calendar
}
