// Stand-in for the calendar picker of the Android-PickerView library (see PickerOptions): the
// format in which the picker's time wheel writes the date it shows.
package core.picker.view.wheel

import java.text.SimpleDateFormat
import java.util.Locale

object BaseFragment {
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
}
