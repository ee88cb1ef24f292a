/*
 * Renders each ThumbnailSpec as an icon, a label and a tag, with label and tag converted through
 * toString before display.
 */
package app.ui.adapter2

import app.binding4.adapter.BaseItemAdapter
import app.image.cache.entry.ThumbnailSpec
import app.ui.binding6.IconTextItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralsaria.android.R

class IconTextAdapter(
) : BaseItemAdapter<ThumbnailSpec, BaseDataBindingHolder<IconTextItemBinding>>(R.layout.b3l) {

    init {
        // Registering this child view makes the adapter's child-click listener fire for it in
        // every row.
        addChildClickViewIds(R.id.yka)
    }

    override fun convert(holder: BaseDataBindingHolder<IconTextItemBinding>, item: ThumbnailSpec) {
        val binding = holder.dataBinding ?: return
        binding.icon.setImageResource(item.code)
        binding.label.text = item.label.toString()
        binding.tag.text = item.tag.toString()
    }
}
