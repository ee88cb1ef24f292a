package app.list.adapter

import app.device.control.system.SystemSettings
import app.main.feature.batsave.home.databinding.ValueItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralsaria.android.R

internal class ValueAdapter : BaseItemAdapter<Int, BaseDataBindingHolder<ValueItemBinding>>(R.layout.mxw) {
    override fun convert(holder: BaseDataBindingHolder<ValueItemBinding>, item: Int) {
        holder.dataBinding?.valueText?.text = SystemSettings.formatDuration(item)
    }
}
