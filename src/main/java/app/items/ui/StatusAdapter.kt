/*
 * Lists TradeRecord entries using the same image layout as ImageAdapter. The whole row gets a
 * throttled click handler once in init. bind loads item.label as the image source and shows
 * actionView only when url equals one fixed value. actionView is purely visual here; taps are
 * handled by the row.
 */
package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.ClickThrottle
import app.player.model.TradeRecord
import com.ralsaria.android.R
import app.main.items.databinding.ItemImageBinding
import app.thirdparty.glide.Glide

/**
 * StatusAdapter - 列表适配器
 *
 */
class StatusAdapter : BaseBindingAdapter<TradeRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemImageBinding>(inflater, R.layout.al_, parent, false).root
        return StatusViewHolder(view)
    }

    inner class StatusViewHolder(itemView: View) :
        BindingViewHolder<TradeRecord, ItemImageBinding>(itemView) {

        init {
            // Installed once per holder, and the record is read by layoutPosition at tap time. A
            // null applicationAs drops the click.
            ClickThrottle.setThrottledClickHandler(itemView) { view ->
                applicationAs?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as TradeRecord)
            }
        }

        override fun bind(item: TradeRecord) {
            // label, not url, is passed to Glide as the image to load, with a third-size thumbnail
            // shown first.
            Glide.with(binding.image)
                .load(item.label)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.image)

            if (item.url == o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 170)) {
                binding.actionView.visibility = View.VISIBLE
            } else {
                // Reset explicitly because holders are recycled between records.
                binding.actionView.visibility = View.GONE
            }
        }
    }
}
