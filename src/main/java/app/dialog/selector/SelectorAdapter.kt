package app.dialog.selector

import app.alarm.SoundResource
import app.databinding.SelectorItemBinding
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

class SelectorAdapter : BaseItemAdapter<Any?>(R.layout.xxz) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as SelectorItemBinding?
        val resource = item as SoundResource
        binding?.nameText?.text = resource.name
    }
}
