// Stand-in for the calendar picker of the Android-PickerView library (see PickerOptions): shows its
// layout in the given container with a time wheel for the shown columns, hands the layout to the
// view listener, and reports each date turned to (date change listener) and the date picked.
package core.picker.view.wheel

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Date

class CalendarPicker(val options: PickerOptions) {
    var onDismissListener: DialogInterface.OnDismissListener? = null
    var isDismissOnBack = true
    var isAutoDismiss = true
    private var cancelable = true
    private var outsideTouch = true
    private var view: View? = null

    val timeWheel: TimeWheel = TimeWheel(options.context!!, options.columns()) { changed(it.time) }

    init {
        timeWheel.setFieldOptions(
            options.yearLabel, options.monthLabel, options.dayLabel,
            options.hourLabel, options.minuteLabel, options.secondLabel,
        )
        timeWheel.setCalendar(options.start())
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setOutsideTouchEnabled(enabled: Boolean) {
        outsideTouch = enabled
    }

    fun show() {
        val context = options.context!!
        val container = options.container
        val shown = if (options.layoutId != 0) {
            LayoutInflater.from(context).inflate(options.layoutId, container, false)
        } else {
            FrameLayout(context)
        }
        val wheelsId = context.resources.getIdentifier("date_wheels", "id", context.packageName)
        val wheels = (if (wheelsId != 0) shown.findViewById<View>(wheelsId) else null) as? ViewGroup
            ?: LinearLayout(context).also { (shown as ViewGroup).addView(it) }
        timeWheel.attachTo(wheels)
        container?.addView(shown)
        view = shown
        options.viewListener?.bindView(shown)
        options.viewAdapter?.bindView(shown)
    }

    fun isShowing(): Boolean = view?.parent != null

    fun refresh() {
        view?.let { shown ->
            val wheels = shown.findViewById<View>(
                shown.resources.getIdentifier("date_wheels", "id", shown.context.packageName)
            ) as? ViewGroup
            if (wheels != null) timeWheel.attachTo(wheels)
        }
    }

    /** The date on the wheels is picked: told to the date listeners. */
    fun pick() {
        val date = timeWheel.time().time
        view?.let {
            options.dateViewListener?.bindDate(date, it)
            options.bindingAdapter?.bindDate(date, it)
        }
    }

    private fun changed(date: Date) {
        options.dateChangeListener?.invoke(date)
        options.dateCallback?.onDateSelected(date)
    }
}
