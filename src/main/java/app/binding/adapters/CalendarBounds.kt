package app.binding.adapters

import java.util.Calendar

/**
 * Shared min/max date bounds.
 * Defines the valid range: 1970-01-31 09:00 to 2300-12-31 23:59
 */
class CalendarBounds {
    companion object {
        @JvmField
        val minDate: Calendar = Calendar.getInstance().apply {
            set(1970, 0, 31, 9, 0)
        }

        @JvmField
        val maxDate: Calendar = Calendar.getInstance().apply {
            set(2300, 11, 31, 23, 59)
        }
    }
}
