// Stand-in for the calendar picker of the Android-PickerView library (see
// core/picker/view/wheel/PickerOptions.kt): its listener of each date the picker turns to.
package app.picker.date

import java.util.Date

interface OnDateSelectedListener {
    fun onDateSelected(date: Date)
}
