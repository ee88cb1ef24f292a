/*
 * Lists PurchaseRecords with a category icon, name and price, and hides the divider on one
 * selected row. The selection is only read in convert, so it must be set before rows are bound to
 * affect them.
 */
package app.ui.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.adapter.BaseItemAdapter
import app.image.cache.entry.PurchaseRecord
import app.ui.binding6.SelectableItemBinding
import app.util3.LedgerSummary
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class SelectableItemAdapter : BaseItemAdapter<PurchaseRecord, BaseDataBindingHolder<SelectableItemBinding>>(R.layout.icw) {

    // Row whose divider is hidden
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    fun setSelectedPosition(position: Int) {
        // No refresh is requested here, so the new position shows only on rows bound afterwards.
        selectedPosition = position
    }

    override fun convert(holder: BaseDataBindingHolder<SelectableItemBinding>, item: PurchaseRecord) {
        val binding = holder.dataBinding ?: return

        // A record whose code has no entry in the category map keeps whatever icon the row view
        // already holds.
        LedgerSummary.getCategoryIndexes()[item.code]?.let { binding.icon.setImageResource(it) }
        binding.name.text = item.code
        // The price is converted to Double and follows a decoded prefix.
        binding.amount.text = "${StringDecoder.decode(byteArrayOf(15), 49)}${item.price2.toDouble()}"

        if (holder.adapterPosition == selectedPosition) binding.divider.visibility = View.GONE
    }
}
