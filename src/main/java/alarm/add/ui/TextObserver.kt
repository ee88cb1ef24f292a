/*
 * Copies each non-null emitted string into AddAlarmFragment's footer text. A null value leaves the
 * current text unchanged.
 */
package alarm.add.ui

import androidx.lifecycle.Observer
import app.binding.constraint.AddAlarmBinding

class TextObserver(private val owner: AddAlarmFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        t?.let {
            (owner.binding as AddAlarmBinding).footerText.text = it
        }
    }
}
