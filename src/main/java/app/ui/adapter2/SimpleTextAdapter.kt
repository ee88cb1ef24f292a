/*
 * Shows one priced item per list row. When the row's data binding exists, the name view gets the
 * item's name and the amount view gets a decoded prefix followed by the item's amount.
 */
package app.ui.adapter2

import app.image.cache.entry.PricedItem
import app.binding4.adapter.BaseItemAdapter
import app.ui.binding6.ItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R

class SimpleTextAdapter : BaseItemAdapter<PricedItem, BaseDataBindingHolder<ItemBinding>>(R.layout.ves) {
    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: PricedItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.name.text = item.name
            binding.amount.text = StringDecoder2.decode(byteArrayOf(), 180) + item.amount
        }
    }
}
