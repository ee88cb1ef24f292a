/*
 * Binds each AlarmClock row of the schedule list into a ScheduleItemBinding: name, note and label
 * fill three text views and the enabled flag picks the icon. The init block registers two child
 * view ids so the base adapter reports taps on them.
 */
package app.schedule.adapter

import app.alarm.AlarmClock
import app.binding.constraint.ScheduleItemBinding
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

internal class ScheduleItemAdapter : BaseItemAdapter<AlarmClock>(R.layout.q9j) {
    init {
        addChildClickViewIds(
            R.id.dq9, R.id.uqy
        )
    }

    override fun convert(holder: BaseViewHolder, item: AlarmClock) {
        val baseDataBindingHolder = holder as BaseDataBindingHolder<*>
        val itemTimeLabelBinding = baseDataBindingHolder.dataBinding as ScheduleItemBinding?
        itemTimeLabelBinding?.let {
            it.titleText!!.text = item.name
            it.subtitleText!!.text = item.tempNote
            it.valueText!!.text = item.tempLabel

            // Only the value 1 counts as enabled; any other value shows the second icon.
            if (item.enabled == 1) {
                it.icon!!.setImageResource(R.drawable.g0o)
            } else {
                it.icon!!.setImageResource(R.drawable.ccg)
            }
        }
    }
}
