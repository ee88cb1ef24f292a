/*
 * Renders SelectableTip rows with the tip text, a copy button backed by CopyClickListener, and a
 * summary toggle that appears only for long text. convert only reads the selected flag; summary
 * clicks go to the adapter's child-click listener.
 */
package app.snippet.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.data.model.SelectableTip
import app.strings.StringCodec
import app.ui.binding.ButtonLabelBindingBase
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

class SnippetAdapter : BaseItemAdapter<Any>(R.layout.f2v) {
    init {
        addChildClickViewIds(R.id.summary)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val selectableTip = item as SelectableTip
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ButtonLabelBindingBase?
        binding?.run {
            label.text = selectableTip.tip.text
            // The threshold is strictly above 55, so text of exactly 55 characters is flagged by
            // LoadSnippetsJob but gets no toggle.
            summary.visibility = if (selectableTip.tip.text.length > 55) View.VISIBLE else View.GONE
            label.maxLines = if (selectableTip.selected) 5 else Int.MAX_VALUE
            ContextCompat.getDrawable(context, if (selectableTip.selected) R.drawable.ic_toggle_collapsed else R.drawable.ic_toggle_expanded)
                ?.let {
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // icon's minimum size.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    summary.setCompoundDrawables(null, null, it, null)
                }
            summary.text = if (selectableTip.selected) StringCodec.decode(byteArrayOf(), 42) else StringCodec.decode(byteArrayOf(), 212)
            // The listener reads the label when clicked, so recycled rows copy their current text.
            button.setOnClickListener(CopyClickListener(this, this@SnippetAdapter))
        }
    }
}
