/*
 * Helpers for a date-wheel widget and for one stored TimedKey selection. createPicker fills a
 * PickerOptions, wraps it in a CalendarPicker and shows it at once, passing date changes and the
 * view to the caller's lambdas. saveSelection and loadSelection write and read the selection as
 * JSON in KvStore under one key.
 */
package app.main.feature.calendar.ui.home.section.widget.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.codec.strings.StringDecoder2
import com.ralsaria.android.R
import java.util.Calendar
import java.util.Date
import app.common.text.codec.decoder.StringDecoder
import app.binding.listener.DateViewListener
import app.binding.listener.ViewListener
import core.picker.view.wheel.PickerOptions
import core.picker.view.wheel.CalendarPicker
import app.image.cache.entry.TimedKey
import app.util3.JsonUtil
import app.util3.KvStore

object Analytics {
    /**
     * Returns the object itself, so Analytics.instance and Analytics are the same singleton.
     */
    val instance: Analytics get() = this

    private val storageKey = StringDecoder2.decode(byteArrayOf(28, -14, 68, -19, 0), 88)

    private fun dispatchDate(function: (Date) -> Unit, date: Date) {
        function.invoke(date)
    }

    // The first child of the wheel container gets newDayWeight, every following child gets oldDayWeight.
    fun applyWeights(view: View, newDayWeight: Float, oldDayWeight: Float) {
        // If the layout has no date_wheels view, the cast below throws; an empty container throws
        // at getChildAt(0).
        val wheelsView = view.findViewById<View>(R.id.date_wheels)
        val container = wheelsView as ViewGroup

        val newItem = container.getChildAt(0)
        val newParams = newItem.layoutParams as LinearLayout.LayoutParams
        newParams.weight = newDayWeight
        // Assigning layoutParams back requests a new layout, which makes the new weight take
        // effect. For example, with three children, newDayWeight 2f and oldDayWeight 1f, the first
        // child gets half of the spare width and each other child gets a quarter.
        newItem.layoutParams = newParams

        val childCount = container.childCount
        var index = 1
        while (index < childCount) {
            val childItem = container.getChildAt(index)
            val lp = childItem.layoutParams as LinearLayout.LayoutParams
            lp.weight = oldDayWeight
            childItem.layoutParams = lp
            index++
        }
    }

    private fun ignoreSelection(date: Date, view: View) {}

    fun createPicker(
        context: Context,
        calendar: Calendar,
        container: ViewGroup,
        viewCallback: (View) -> Unit,
        dateCallback: (Date) -> Unit
    ) = PickerOptions(2).apply {
        this.context = context
        // Selection taps are dropped, so dates reach the caller only through dateChangeListener.
        dateViewListener = DateViewListener { date, view -> ignoreSelection(date, view) }
        isEnabled = true
        date = calendar
        viewListener = ViewListener { view -> dispatchView(viewCallback, view) }
        layoutId = R.layout.layout_date_picker
        dateChangeListener = { date -> dispatchDate(dateCallback, date) }
        textSize = 13
        isLabelCentered = true
        // Color.parseColor throws IllegalArgumentException if the built string is not a colour it
        // can parse.
        backgroundColor = Color.parseColor(StringDecoder2.decode(byteArrayOf(35, -72, -72, 125, 115, -15, -59, -9, -109), 251))
        // -0x1000000 is the ARGB int 0xFF000000, which is opaque black.
        dividerColor = -0x1000000
        // Only the first three of the six columns are shown.
        visibleColumns = booleanArrayOf(true, true, true, false, false, false)
        yearLabel = StringDecoder.decode(byteArrayOf(20, 33, -57, -106, 33, -107, 45, -13), 2)
        monthLabel = StringDecoder2.decode(byteArrayOf(31, -115, -111, -85, -12, 107, -95, -53, -6, -110, -87, -93, 17), 165)
        dayLabel = StringDecoder.decode(byteArrayOf(22, 18, 109, -73), 36)
        hourLabel = StringDecoder2.decode(byteArrayOf(98, -75, -39, 78), 82)
        minuteLabel = StringDecoder2.decode(byteArrayOf(-71, 126, -10, -94, -111, 35), 199)
        secondLabel = StringDecoder.decode(byteArrayOf(-67, 96, -48, -93, -37, 79), 128)
        itemSpacing = 3f
        offsetX = 0
        offsetY = 0
        paddingStart = 0
        paddingTop = 0
        paddingEnd = 0
        paddingBottom = 0
        isHighlighted = false
        textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(-52, 27, 6, -50, -18, -95, -10, -59), 23))
        visibleItems = 5
        this.container = container
        isInteractive = false
    }.let(::CalendarPicker).apply {
        setCancelable(false)
        onDismissListener = null
        isAutoDismiss = false
        show()
    }

    fun saveSelection(selection: TimedKey) {
        // This uses the same bytes and seed as loadSelection, so both calls reach the same KvStore
        // entry.
        KvStore.putString(StringDecoder2.decode(byteArrayOf(-87, 114, 52, 43), 18), JsonUtil.toJson8(selection))
    }

    private fun dispatchView(function: (View) -> Unit, view: View) {
        function.invoke(view)
    }

    fun loadSelection(): TimedKey? {
        val jsonValue = KvStore.getString(StringDecoder2.decode(byteArrayOf(-87, 114, 52, 43), 18))
        if (jsonValue.isNullOrEmpty()) return null

        // Malformed JSON or any other exception from Gson yields null instead of reaching the
        // caller.
        return try {
            JsonUtil.getGson().fromJson<TimedKey>(jsonValue, TimedKey::class.java)
        } catch (_: Exception) {
            null
        }
    }
}
