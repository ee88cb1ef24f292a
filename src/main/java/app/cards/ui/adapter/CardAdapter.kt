package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.ClickThrottle
import app.model.slot.ItemSlot
import app.ui.binding6.CardBinding
import com.ralsaria.android.R
import keyArgNumber.AppSession.ImageLoader

class CardAdapter : BaseBindingAdapter<ItemSlot>() {

    var showBadge: Boolean = true

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.lzk, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : BindingViewHolder<ItemSlot, CardBinding>(itemView) {

        init {
            ClickThrottle.setThrottledClickHandler(itemView) { v ->
                clickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition])
            }
            ClickThrottle.setThrottledClickHandler(binding.title) { v ->
                clickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition])
            }
        }

        override fun bind(data: ItemSlot) {
            val b = binding
            val item = data.item
            ImageLoader.load(b.icon, item.iconRes)
            b.title.setText(item.config.title)
            b.subtitle.setText(item.config.description)
            b.size.setText(item.config.sizeText)
        }
    }
}
