/*
 * Binds each list item to a row that shows a MenuAction's title and icon resource.
 */
package app.snippet.ui

import app.data.action.MenuAction
import app.ui.binding.IconLabelBindingBase
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

class ImageAdapter : BaseItemAdapter<Any>(R.layout.qlu) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a MenuAction or this cast throws. A holder without an
        // IconLabelBindingBase binding is skipped.
        val action = item as MenuAction
        ((holder as BaseDataBindingHolder<*>).dataBinding as IconLabelBindingBase?)?.let {
            it.label.text = action.title
            it.icon.setImageResource(action.icon)
        }
    }
}
