/*
 * Hands each emitted value to the host HomeFragment's adapter as a list of AlarmClock items.
 */
package alarm.add.ui

import androidx.lifecycle.Observer
import app.alarm.AlarmClock

class ListChangeObserver(
    private val host: HomeFragment
) : Observer<Any?> {

    override fun onChanged(tags: Any?) {
        // Null or non-list values throw at this cast, and element types go unchecked because of
        // erasure.
        val tags = tags as List<AlarmClock>
        val INITIAL_VALUE = HomeFragment.INITIAL_VALUE
        host.adapter.setItems(tags)
    }
}
