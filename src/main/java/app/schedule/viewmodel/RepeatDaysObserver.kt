/*
 * Fills each alarm's display fields in place and then publishes the whole list to the view model's
 * items. Each alarm gets a label formatted from its hour and minute. It also gets a note built
 * from its split repeat string. The note is a fixed text when the day count equals the number of
 * weekdays. Otherwise it is a prefix plus the matching weekday labels joined by a separator, or
 * empty when nothing repeats or no day matches.
 */
package app.schedule.viewmodel

import androidx.lifecycle.Observer
import app.alarm.AlarmClock
import app.alarm.player.ReminderType
import app.util.TextDecoder
import com.q.bdo.StringDecoder

class RepeatDaysObserver(
    private val viewModel: RepeatViewModel
) : Observer<List<AlarmClock>> {

    override fun onChanged(list: List<AlarmClock>) {
        list.forEach { alarm ->
            alarm.tempLabel = String.format(
                StringDecoder.decode(byteArrayOf(), 51),
                alarm.hour,
                alarm.minute
            )

            alarm.tempNote = if (alarm.repeatMode.isNotEmpty()) {
                val days = alarm.repeatMode.split(StringDecoder.decode(byteArrayOf(), 131))
                // Only the number of entries is compared here, not which days they are.
                if (days.size == ReminderType.Weekday.values().size) {
                    TextDecoder.decode(byteArrayOf(), 139)
                } else {
                    val builder = StringBuilder("")
                    days.forEach { dayStr ->
                        val day = dayStr.toInt()
                        // Days without a matching weekday are skipped
                        val weekday = ReminderType.Weekday.values().firstOrNull { it.value == day }
                        weekday?.let {
                            builder.append(it.label)
                            builder.append(StringDecoder.decode(byteArrayOf(), 247))
                        }
                    }
                    if (builder.isNotEmpty()) {
                        // Drop the trailing separator
                        builder.setLength(builder.length - 1)
                        TextDecoder.decode(byteArrayOf(), 76) + builder
                    } else {
                        ""
                    }
                }
            } else {
                ""
            }
        }
        // postValue hands the same list instance to observers and may be called from any thread.
        viewModel.items.postValue(list)
    }
}
