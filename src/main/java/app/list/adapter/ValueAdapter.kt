/*
 * Shows each Int item as text from SystemSettings.formatDuration in the row's valueText view; if
 * the holder has no ValueItemBinding, nothing is set.
 */
package app.list.adapter

import app.device.control.system.DeviceControl as SystemSettings
import app.main.feature.batsave.home.databinding.ValueItemBinding
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

internal class ValueAdapter : BaseItemAdapter<Int>(R.layout.mxw) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        ((holder as BaseDataBindingHolder<*>).dataBinding as ValueItemBinding?)?.valueText?.text = SystemSettings.formatDuration(item)
    }
}
