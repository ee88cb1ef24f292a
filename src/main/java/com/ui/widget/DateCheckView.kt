package com.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ralsaria.android.R
import com.util.strings.StringDecoder
import core.common.ui.binding.SplashBinding
import app.util3.DatePickerHelper
import app.util3.DateUtils
import app.toast.ToastHelper as ToastUtils
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import core.picker.view.wheel.BaseFragment
import core.picker.view.wheel.CalendarPicker

typealias OnProviderClick = (Long) -> Unit

class DateCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        // Sentinel value passed to the callback when the selection is cleared
        const val CLEAR_VALUE = -1L
    }

    private var clickCallback: OnProviderClick = NoOp
    private var selectedDate: Date = Date()

    // View handed back by the date picker; its layout weights follow the checkbox.
    private var scaledView: View? = null

    private val binding: SplashBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cf7,
        this,
        true
    )
    

    init {
        with(binding) {
            dateText.text = DateUtils.formatNow() + DateUtils.todayWeekday()
            clearButton.setOnClickListener(::onClearClicked)
            confirmButton.setOnClickListener(::onSelectClicked)
        }
    }

    private fun onClearClicked(view: View) {
        clickCallback(CLEAR_VALUE)
    }

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()

        //<editor-fold desc="DatePicker setup">
        val datePicker = DatePickerHelper.createPicker(
            context = context,
            calendar = calendar,
            container = binding.pickerContainer,
            viewCallback = ::setScaledView,
            dateCallback = ::setSelectedDate
        )
        //</editor-fold>

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(datePicker, buttonView, isChecked)

        }
    }

    private fun setSelectedDate(date: Date){
        selectedDate = date
    }

    private fun onCheckedChanged(cp: CalendarPicker, buttonView: CompoundButton, isChecked: Boolean) {
        // Only react to changes made by the user
        if (buttonView.isPressed.not()) return

        //<editor-fold desc="Toggle the wheel mode">

        val autoTimeRheology = !cp.timeWheel.alternateMode
        // Keep the currently shown date while the wheel mode changes
        try {
            val dateRheology = Calendar.getInstance()
            dateRheology.time = BaseFragment.dateFormat.parse(cp.timeWheel.formattedTime())

            val year =  dateRheology[Calendar.YEAR]
            val month = dateRheology[Calendar.MONTH]
            val day =  dateRheology[Calendar.DAY_OF_MONTH]
            val hour =   dateRheology[Calendar.HOUR_OF_DAY]
            val min =   dateRheology[Calendar.MINUTE]
            val sec =   dateRheology[Calendar.SECOND]

            with(cp.timeWheel){
                alternateMode = autoTimeRheology
                with(cp.options){
                    setFieldOptions(yearOption, monthOption, dayOption, hourOption, minuteOption, secondOption )
                }
                setDateTime(year, month, day, hour, min, sec)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        //</editor-fold>

        //<editor-fold desc="Apply layout weights to the picker view">
        scaledView?.let {
            DatePickerHelper.applyWeights(
                view = it,
                newDayWeight = if(isChecked) 1.5f else 1.0f,
                oldDayWeight = if(isChecked.not()) 1.1f else 1.0f
            )
        }
        //</editor-fold>

        cp.refresh()
    }

    private fun setScaledView(view: View){
        scaledView = view
    }

    private fun onSelectClicked(view: View) {
        // Rejects a date in the past; otherwise passes the selected time in milliseconds
        // to the callback
        if((selectedDate.time - Date().time) < 0L){
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), 104))
            return
        }else {
            clickCallback(selectedDate.time)
        }
    }

    /**
     * Sets up the date picker whenever the view becomes visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility != View.VISIBLE) return

        setupDatePicker()
    }

    /**
     * Sets the checked state of the checkbox.
     */
    fun setCheckBoxState(checked: Boolean = false) {
        binding.checkBox.isChecked = checked
    }

    fun setClickCallback(callback: OnProviderClick) {
        clickCallback = callback
    }

    fun reset() {
    }
}
