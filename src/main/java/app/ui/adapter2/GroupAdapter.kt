/*
 * Binds one row per group, where each item pairs a label with its purchase records. convert casts
 * the untyped item and holder, then passes them to bindGroup. bindGroup shows the summed amount, a
 * label line with the first record's date styled, and a nested list of the records. The nested
 * SelectableItemAdapter is told to hide the divider on its last row.
 */
package app.ui.adapter2

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.adapter.BaseItemAdapter
import app.image.cache.entry.PurchaseRecord
import app.strings.StringCodec
import app.ui.binding6.GroupItemBinding
import app.util3.DateUtils
import app.util3.LedgerSummary
import app.util3.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class GroupAdapter : BaseItemAdapter<Any, BaseViewHolder>(R.layout.z1t) {

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The adapter is typed Any, so only the Pair type is checked at runtime and the element
        // types are taken on trust.
        val pair = item as Pair<String, List<PurchaseRecord>>
        bindGroup(holder as BaseDataBindingHolder<GroupItemBinding>, pair)
    }

    fun bindGroup(holder: BaseDataBindingHolder<GroupItemBinding>, pair: Pair<String, List<PurchaseRecord>>) {
        val binding = holder.dataBinding ?: return

        val total = LedgerSummary.sumAmounts(pair.second)
        binding.amount.text = "${StringDecoder.decode(byteArrayOf(), 129)}${total.toDouble()}"

        // Indexing the first record requires the group to hold at least one record, and this runs
        // before the isNotEmpty check below.
        val date = DateUtils.formatTime(pair.second[0].timestamp2)
        // The date follows the label and a decoded separator, and both styling calls are given the
        // date string as their target.
        val spannable = SpanBuilder()
            .initText(
                pair.first +
                        StringCodec.decode(byteArrayOf(), 99) +
                        date
            )
            .addAbsoluteSize(13, date)
            .addForegroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 244)), date)
            .text
        binding.summary.text = spannable

        // A fresh layout manager and adapter are created on every bind, so a recycled row carries
        // no list state from its previous group.
        binding.list.layoutManager = LinearLayoutManager(context)
        val adapter = SelectableItemAdapter()
        binding.list.adapter = adapter
        adapter.setList(pair.second)

        // Passing size - 1 marks the last record; for example, three records give position 2, and
        // that row's divider is hidden.
        if (pair.second.isNotEmpty()) adapter.setSelectedPosition(pair.second.size - 1)
    }
}
