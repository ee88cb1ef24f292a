/*
 * Builds an AlarmClock from the ScheduleViewModel's chosen option and start time and from the
 * adapter's visible items. It saves the alarm through refreshSchedule on the view model's
 * coroutine scope, then finishes the activity. Validation runs first and ends the click on any
 * missing input.
 */
package alarm.add.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmClock
import app.binding.app.DebugLog
import app.schedule.viewmodel.ScheduleViewModel
import app.schedule.viewmodel.refreshSchedule
import app.text.codec.TextCodec
import app.util4.Logger
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class OrderSubmitClickListener(
    private val fragment: AddAlarmFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val di = AddAlarmFragment.defaultIndex
        val vm = fragment.viewModel as ScheduleViewModel

        // Checks run in order, so the first missing value decides the code: no option gives 1, no
        // start time 2, and a null or empty label list 3.
        val validationCode = when {
            vm.selectedOption.value == null -> 1
            vm.startTime.value == null -> 2
            vm.selectedLabels.value.isNullOrEmpty() -> 3
            else -> 0
        }

        // Codes 1 and 2 return silently, and only 3 shows a toast before returning.
        when (validationCode) {
            0 -> {}
            1 -> return
            2 -> return
            3 -> {
                Logger.toast(fragment.getString(R.string.bku))
                return
            }
        }

        // Validation returned earlier when this value was null, and this assertion relies on that
        // check.
        val selectedOption = (fragment.viewModel as ScheduleViewModel).selectedOption.value!!
        // The labels are built from the kind of each visible adapter item, joined with a
        // separator. Hidden items are skipped, and the selectedLabels value checked above is not
        // what gets stored.
        val selectedLabels = (fragment.viewModel as ScheduleViewModel).let { vm ->
            val items = fragment.adapter.getItems()
            val sb = StringBuilder()
            if (!items.isEmpty()) {
                for (tag in items) {
                    if (tag.visible) {
                        sb.append(tag.kind).append(StringDecoder.decode(byteArrayOf(), 91))
                    }
                }
                if (sb.isNotEmpty()) {
                    // Removes one trailing character so the string does not end with the separator
                    // added after the last kind.
                    sb.setLength(sb.length - 1)
                }
            }
            sb.toString()
        }

        val cal = (fragment.viewModel as ScheduleViewModel).startTime.value!!
        val labels = selectedLabels

        DebugLog.logDebug(StringDecoder.decode(byteArrayOf(), 233) + labels)

        val name = selectedOption.name
        // The formatted time is split, and its first two parts are read as hour and minute.
        val sdf = SimpleDateFormat(TextCodec.decode(byteArrayOf(), 170), Locale.getDefault())
        val time = sdf.format(cal.time)
        val parts = time.split(*emptyArray<String>()).toTypedArray()

        // toInt throws NumberFormatException if a part is not numeric.
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        val alarm = AlarmClock(0L, name, hour, minute, labels, 1)

        DebugLog.logDebug(TextCodec.decode(byteArrayOf(), 175) + alarm)

        // launch returns at once, so finish below runs without waiting for refreshSchedule.
        vm.viewModelScope.launch {
            refreshSchedule(alarm)
        }

        fragment.requireActivity().finish()
    }
}
