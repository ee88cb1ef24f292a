package app.binding.adapters

import app.picker.date.OnDateSelectedListener
import java.util.Date

/**
 * Adapter that bridges a Kotlin lambda callback to the
 * [OnDateSelectedListener] interface.
 */
class DateCallbackAdapter(
    @JvmField val callback: (Date) -> Unit
) : OnDateSelectedListener {
    override fun onDateSelected(date: Date) {
        callback(date)
    }
}
