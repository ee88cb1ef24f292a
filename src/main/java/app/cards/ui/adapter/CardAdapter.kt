/*
 * Shows a list of ItemSlot entries as cards whose icon, title, subtitle and size views are filled
 * from each slot's item and its config. Clicks on the whole card and on its title both go to the
 * adapter's item click listener with the position and slot, so the listener can tell them apart
 * only by the view it receives.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.setThrottledClickHandler
import app.model.slot.ItemSlot
import app.ui.binding6.CardBinding
import com.ralsaria.android.R
import keyArgNumber.image.ImageLoader

class CardAdapter : BaseBindingAdapter<ItemSlot>() {

    var showBadge: Boolean = true

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<CardBinding>(inflater, R.layout.lzk, parent, false).root
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : BindingViewHolder<ItemSlot, CardBinding>(itemView) {

        /**
         * The handlers are set once per holder rather than in bind, so a recycled holder keeps
         * them and reads its current position only when a click happens.
         */
        init {
            itemView.setThrottledClickHandler { v ->
                itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as ItemSlot)
            }
            binding.title.setThrottledClickHandler { v ->
                itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as ItemSlot)
            }
        }

        override fun bind(data: ItemSlot) {
            val b = binding
            val item = data.item
            // The icon goes through ImageLoader using the resource the item reports, not a direct
            // drawable set.
            ImageLoader.loadIcon(b.icon, item.getIconRes())
            b.title.setText(item.config.title)
            b.subtitle.setText(item.config.path)
            b.size.setText(item.config.error)
        }
    }
}
