/*
 * Builds the add-alarm screen: a wheel date picker whose chosen dates are posted to the view
 * model's startTime, and a horizontal list of weekday tags. The adapter holding those tags is
 * created lazily once. initView fills the adapter, and afterViewSetup reads the same adapter's
 * items to seed the selected labels. The fragment's own view model holds the calendar and LiveData
 * that both methods use.
 */
package alarm.add.ui

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.player.ReminderType
import app.ui.base.BaseBindingFragment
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
import app.util.resources
import com.didi.drouter.annotation.Router
import com.ralsaria.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import core.picker.view.wheel.PickerOptions
import core.picker.view.wheel.CalendarPicker

@Router(path = "/bigFont_alarm_clock/add/alarm")
class AddAlarmFragment : BaseBindingFragment<AddAlarmBinding, ScheduleViewModel>(R.layout.p_s) {
    /**
     * Each observer is attached before its matching setter runs, so TitleObserver and TextObserver
     * are registered when the seeded option and joined labels are set.
     */
    override fun afterViewSetup() {
        viewModel.selectedOption.observe(this, TitleObserver(this))
        viewModel.setSelectedOption(null)
        viewModel.selectedLabels.observe(this, TextObserver(this))
        viewModel.joinSelectedLabels(adapter.getItems())
    }

    /**
     * Reads through lazyModel, so the first access builds the adapter and every later access
     * returns that same instance.
     */
    internal val adapter: TimeLabelAdapter
        get() = lazyModel.value

    private val lazyModel: Lazy<TimeLabelAdapter> = lazy(ModelFactory)

    /**
     * Initializer handed to lazy. With lazy's default synchronized mode it runs at most once, on
     * the first read of adapter.
     */
    private object ModelFactory : () -> TimeLabelAdapter {
        override fun invoke(): TimeLabelAdapter {
            return TimeLabelAdapter()
        }
    }
    /**
     * The window can only be styled when the host is an Activity. For any other context the method
     * returns right after the super call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is Activity) return
        val window = context.window
        val windowController = WindowInsetsControllerCompat(window, window.decorView)
        // Light appearance asks the system to draw dark icons on the status and navigation bars.
        windowController.isAppearanceLightStatusBars = true
        windowController.isAppearanceLightNavigationBars = true
    }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to the host
     * activity.
     */
    override fun createViewModel(): ScheduleViewModel = ViewModelProvider(this)[ScheduleViewModel::class.java]

    override fun initView() {
        val binding = binding
        binding.volumeBinding.volumeSeekBar.setText(resources.getText(R.string.bii))
        binding.volumeBinding.imageView.setOnClickListener(FinishClickListener(this))
        binding.titleText.setOnClickListener(PickerShowClickListener(this))
        val context = requireContext()
        val rootFrame = binding.rootFrame
        val calendar = viewModel.calendar
        val minDate = CalendarBounds.minDate
        val maxDate = CalendarBounds.maxDate
        // postValue hands the date to the main thread. If several dates are posted before it runs,
        // only the latest one is delivered.
        val listener: (Date) -> Unit = { date ->
            DebugLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 108) +
                        date.time +
                        StringDecoder.decode(byteArrayOf(), 35) +
                        SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 209)).format(date.time)
            )
            viewModel.startTime.postValue(date)
        }
        // Copies only minDate's hour and minute into the view model's calendar and keeps its date.
        // For example, a calendar at 14:05 on some day with minDate at 06:30 becomes 06:30 on that
        // same day, which is where the picker opens.
        calendar.set(Calendar.HOUR_OF_DAY, minDate.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, minDate.get(Calendar.MINUTE))

        val options =PickerOptions(2).apply {
            this.context = context
            this.bindingAdapter =  DateBindingAdapter.INSTANCE
            this.minDate =minDate
            this.maxDate = maxDate
            this.isCircular = true
            this.calendar = calendar
            this.layoutId = R.layout.n9f
            this.viewAdapter = ViewBindingAdapter.INSTANCE
            // DateCallbackAdapter wraps the listener, which is the route by which dates picked on
            // the wheel reach viewModel.startTime.
            this.dateCallback = DateCallbackAdapter(listener)
            this.textSize = 28
            this.primaryColor = getColor(R.color.s2y)
            this.secondaryColor = getColor(R.color.ri9)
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
            this.headerColor = getColor(R.color.drv)
            this.rows = 3
            this.container = rootFrame
            this.cancelOnTouchOutside = true
            this.autoDismiss = false
        }
        val picker = CalendarPicker(options)

        // These settings are applied after the picker is built from options and before show(), so
        // they take effect for the first display.
        picker.setOutsideTouchEnabled(false)
        picker.onDismissListener = null
        picker.isDismissOnBack = false
        picker.show()
        binding.subtitleText.setOnClickListener(OrderSubmitClickListener(this))


        // A horizontal layout lays the weekday tags out in a single row.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The check listener is set before the adapter is attached, so taps on tags are handled
        // from the first bind onward.
        adapter.setOnCheckListener(
            ItemCheckClickListener(this)
        )
        binding.recyclerView.adapter = adapter

        // One unchecked tag per weekday.
        adapter.submitList(ReminderType.Weekday.values().map {
            // Tags follow the declaration order of Weekday.values(), and each one takes its day
            // number, full name and short name from its enum entry.
            ItemTag(it.dayOfWeek, it.fullName, it.shortName)
        })
    }



    companion object {
        const val defaultIndex = 0
    }
}
