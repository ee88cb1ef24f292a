package alarm.add.ui

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.player.ReminderType
import app.base.BaseVmFragment
import app.binding.adapters.CalendarBounds
import app.binding.adapters.DateBindingAdapter
import app.binding.adapters.DateCallbackAdapter
import app.binding.adapters.ViewBindingAdapter
import app.binding.app.DebugLog
import app.binding.constraint.AddAlarmBinding
import app.schedule.adapter.TimeLabelAdapter
import app.schedule.viewmodel.ScheduleViewModel
import app.strings.StringDecoder
import app.ui.tag.ItemTag
import app.util.getColor
import app.util.getResources as appResources
import com.didi.drouter.annotation.Router
import com.ralsaria.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import picker.options.PickerOptions
import picker.view.CalendarPicker

@Router(path = "/bigFont_alarm_clock/add/alarm")
class AddAlarmFragment : BaseVmFragment<ScheduleViewModel, AddAlarmBinding>(R.layout.p_s) {
    override fun afterViewSetup() {
        getViewModel().selectedOption.observe(this, TitleObserver(this))
        getViewModel().loadSelectedOption(null)
        getViewModel().selectedLabels.observe(this, TextObserver(this))
        getViewModel().joinSelectedLabels(adapter.getCheckedLabels())
    }

    val adapter: TimeLabelAdapter
        get() = lazyModel.value

    private val lazyModel: Lazy<TimeLabelAdapter> = lazy(ModelFactory)

    private object ModelFactory : () -> TimeLabelAdapter {
        override fun invoke(): TimeLabelAdapter {
            return TimeLabelAdapter()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is Activity) return
        val window = context.window
        val windowController = WindowInsetsControllerCompat(window, window.decorView)
        windowController.isAppearanceLightStatusBars = true
        windowController.isAppearanceLightNavigationBars = true
    }
    override fun createViewModel(): ScheduleViewModel = ViewModelProvider(this)[ScheduleViewModel::class.java]

    override fun initView() {
        val binding = getBinding()
        binding.volumeBinding.volumeSeekBar.setText(appResources().getText(R.string.bii))
        binding.volumeBinding.imageView.setOnClickListener(FinishClickListener(this))
        binding.titleText.setOnClickListener(PickerShowClickListener(this))
        val context = requireContext()
        val rootFrame = binding.rootFrame
        val calendar = getViewModel().calendar
        val minDate = CalendarBounds.minDate
        val maxDate = CalendarBounds.maxDate
        val listener: (Date) -> Unit = { date ->
            DebugLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 108) +
                        date.time +
                        StringDecoder.decode(byteArrayOf(), 35) +
                        SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 209)).format(date.time)
            )
            getViewModel().startTime.postValue(date)
        }
        calendar.set(Calendar.HOUR_OF_DAY, minDate.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, minDate.get(Calendar.MINUTE))

        val options =PickerOptions(2).apply {
            this.context = context
            this.bindingAdapter =  DateBindingAdapter
            this.minDate =minDate
            this.maxDate = maxDate
            this.isCircular = true
            this.calendar = calendar
            this.layoutId = R.layout.n9f
            this.viewAdapter = ViewBindingAdapter
            this.dateCallback = DateCallbackAdapter(listener)
            this.textSize = 28
            this.primaryColor = R.color.s2y.getColor()
            this.secondaryColor = R.color.ri9.getColor()
            this.enabledDays = booleanArrayOf(false, false, false, true, true, false)
            this.prefixText = ""
            this.suffixText = ""
            this.monthFormat = ""
            this.yearFormat = ""
            this.dayFormat = ""
            this.weekFormat = ""
            this.strokeWidth = 2f
            this.paddingLeft = 0
            this.paddingTop = 0
            this.paddingRight = 0
            this.paddingBottom = 0
            this.marginLeft = 0
            this.marginTop = 0
            this.showHeader = true
            this.headerColor = R.color.drv.getColor()
            this.rows = 3
            this.container = rootFrame
            this.cancelOnTouchOutside = true
            this.autoDismiss = false
        }
        val picker = CalendarPicker(options)

        picker.setOutsideTouchEnabled(false)
        picker.onDismissListener = null
        picker.isDismissOnBack = false
        picker.show()
        binding.subtitleText.setOnClickListener(OrderSubmitClickListener(this))


        binding.recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter.setOnCheckListener(
            RuleException(this)
        )
        binding.recyclerView.adapter = adapter

        // One unchecked tag per weekday.
        adapter.submitList(ReminderType.Weekday.values().map {
            ItemTag(it.dayOfWeek, it.fullName, it.shortName)
        })
    }



    companion object {
        const val defaultIndex = 0
    }
}
