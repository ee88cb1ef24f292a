/*
 * Shows each emitted SoundResource's name in AddAlarmFragment's title text. It expects a non-null
 * value, and a null emission throws.
 */
package alarm.add.ui

import androidx.lifecycle.Observer
import app.alarm.SoundResource
import app.binding.constraint.AddAlarmBinding

class TitleObserver(private val owner: AddAlarmFragment) : Observer<SoundResource?> {

    override fun onChanged(t: SoundResource?) {
        (owner.binding as AddAlarmBinding).titleText.text = t!!.name
    }
}
