/*
 * Renders ItemTag entries as a row of text chips through TimeSlotBinding. Each chip gets a small
 * right gap except the last, its visible flag chooses between two colour and background pairs, and
 * then its label text is set.
 */
package app.schedule.adapter

import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.app.AppHolder
import app.binding.app.FragmentLoader
import app.binding.constraint.TimeSlotBinding
import app.ui.binding4.adapter.base.BaseItemAdapter
import app.ui.tag.ItemTag
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

internal class TimeLabelAdapter : BaseItemAdapter<ItemTag>(R.layout.iky) {

    override fun convert(holder: BaseViewHolder, item: ItemTag) {
        val baseDataBindingHolder = holder as BaseDataBindingHolder<*>
        val itemTimeLabelBinding = baseDataBindingHolder.dataBinding as TimeSlotBinding?
        itemTimeLabelBinding?.takeIf { it.textView != null }?.let {
            val layoutParams = it.textView!!.layoutParams
            val linearLayoutParams = layoutParams as LinearLayout.LayoutParams


            // The gap is 3 dp converted to pixels with rounding, e.g. density 2.0 gives 3*2.0+0.5
            // = 6.5, truncated to 6 px; the item at the final adapter position gets 0 so the row
            // ends flush.
            if (data.size > 0) {
                val pic1 = holder.adapterPosition != data.size - 1
                linearLayoutParams.rightMargin = if (pic1) (3 * FragmentLoader.getApplication().resources.displayMetrics.density + 0.5f).toInt() else 0
            } else {
                linearLayoutParams.rightMargin = 0
            }

            (holder.dataBinding as TimeSlotBinding?)?.textView!!.setLayoutParams(linearLayoutParams)

            val pic1 = item.visible
            // Visible tags take the first colour and background pair; hidden ones take the second.
            if (pic1) {
                val resources = AppHolder.application.resources
                it.textView!!.setTextColor(ResourcesCompat.getColor(resources, R.color.zea, null))
                it.textView?.setBackgroundResource(R.drawable.h6m)
            } else {
                val resources = AppHolder.application.resources
                it.textView!!.setTextColor(ResourcesCompat.getColor(resources, R.color.blc, null))
                it.textView?.setBackgroundResource(R.drawable.z3y)
            }

            it.textView!!.text = item.label
        }
    }
}
