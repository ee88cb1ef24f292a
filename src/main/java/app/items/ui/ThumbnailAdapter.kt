/*
 * Binds TradeRecord items into thumbnail rows. Each holder loads the record's label into an image
 * with Glide and shows an overlay only when the record's url equals a decoded constant. Clicks
 * pass through a throttled handler and go to the adapter's item click listener with the clicked
 * record.
 */
package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.ClickThrottle.setThrottledClickHandler
import app.feature.items.databinding.ItemBinding
import app.player.model.TradeRecord
import app.lib.text.crypt.impl.StringDecoder as StringDecoder2
import com.ralsaria.android.R
import com.bumptech.glide.Glide

class ThumbnailAdapter : BaseBindingAdapter<TradeRecord>() {

    inner class ThumbnailViewHolder(view: View) : BindingViewHolder<TradeRecord, ItemBinding>(view) {
        override fun bind(item: TradeRecord) {
            // A reduced request at a third of the target size is shown while the full bitmap
            // loads, and the image is scaled to fit inside the view.
            Glide.with(binding.image)
                .asBitmap()
                .load(item.label)
                .thumbnail(0.33f)
                .centerInside()
                .into(binding.image)
            if(item.url == StringDecoder2.decode(byteArrayOf(), 48)){
                binding.overlay.visibility = View.VISIBLE
            }else{
                binding.overlay.visibility = View.GONE
            }
        }

        init {
            setThrottledClickHandler(view) { view ->
                itemClickListener?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(
                        view,
                        position,
                        this@ThumbnailAdapter.adapter.items[position] as TradeRecord
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val view = DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.oby, parent, false).root
        return ThumbnailViewHolder(view)
    }

}
