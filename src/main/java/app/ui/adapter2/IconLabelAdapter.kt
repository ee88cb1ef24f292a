/*
 * Shows each ItemKey as an icon and a name: the image resource id comes from item.code and the
 * text from item.name, and rows without a data binding are skipped.
 */
package app.ui.adapter2

import app.binding4.adapter.BaseItemAdapter
import app.image.cache.entry.ItemKey
import app.ui.binding6.IconLabelItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralsaria.android.R

class IconLabelAdapter : BaseItemAdapter<ItemKey, BaseDataBindingHolder<IconLabelItemBinding>>(R.layout.uv_) {

    override fun convert(holder: BaseDataBindingHolder<IconLabelItemBinding>, item: ItemKey) {
        val binding = holder.dataBinding ?: return
        binding.icon.setImageResource(item.code)
        binding.name.text = item.name
    }
}
