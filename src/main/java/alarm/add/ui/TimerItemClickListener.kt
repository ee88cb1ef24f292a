/*
 * Handles taps on child views inside alarm list rows. One view id toggles the row's AlarmClock
 * enabled flag, refreshes that row and saves the alarm through RepeatViewModel. Another id deletes
 * the alarm through the view model, removes it from the adapter's list and shows a toast. Other
 * ids are ignored.
 */
package alarm.add.ui

import android.view.View
import app.binding.app.AppHolder
import app.alarm.AlarmClock
import app.schedule.viewmodel.RepeatViewModel
import app.ui.binding4.adapter.base.BaseItemAdapter
import app.recycler.quick.adapter.base.listener.ItemChildClickHandler
import app.util4.Logger
import com.ralsaria.android.R

class TimerItemClickListener(private val viewModelHolder: HomeFragment) : ItemChildClickHandler {
    override fun onChildClick(adapter: BaseItemAdapter<*>, view: View, position: Int) {
        if (view.id == R.id.dq9) {
            // 切换闹钟的开关状态
            val item = adapter.getItems().get(position) as AlarmClock
            // Only 1 counts as on: 1 becomes 0, while 0 or any other value becomes 1.
            if (item.enabled == 1) {
                item.enabled = 0
            } else {
                item.enabled = 1
            }
            adapter.notifyItemChanged(position)
            (viewModelHolder.viewModel as RepeatViewModel).updateAlarm(item)
        } else if (view.id == R.id.uqy) {
            (viewModelHolder.viewModel as RepeatViewModel).deleteAlarm(adapter.getItems().get(position) as AlarmClock)
            // The list entry is removed only after deleteAlarm has read it at this position, so
            // the view model gets the same item that disappears from the list.
            adapter.getItems().removeAt(position)
            adapter.notifyItemRemoved(position)
            Logger.toast(AppHolder.application.resources.getString(R.string.pub))
        }
    }
}
