/*
 * Binds SoundResource items into rows of the R.layout.xxz layout, showing each item's name in the
 * row's nameText view.
 */
package app.dialog.selector

import android.view.View
import app.alarm.SoundResource
import app.databinding.SelectorItemBinding
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

class SelectorAdapter : BaseItemAdapter<Any?>(R.layout.xxz) {

    // convert reads the row's binding, so each row's holder binds it
    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseDataBindingHolder<SelectorItemBinding>(view)

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // If the binding is null, the row's text is left unchanged. The item must be a
        // SoundResource or the cast throws.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as SelectorItemBinding?
        val resource = item as SoundResource
        binding?.nameText?.text = resource.name
    }
}
