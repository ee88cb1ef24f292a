/*
 * Shows menu items as list rows. Each row inflates one layout and is wrapped in a holder that
 * sends throttled clicks, with the row's position and item, to the adapter's listener. The
 * holder's bind fills the icon and title, then sets the background colour and sometimes the title
 * or icon from the item's numeric status.
 */
package app.ui.status.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.protect.strings.codec.impl.StringDecoder
import app.binding.viewmodel.BaseBindingAdapter
import app.binding.device.ResourceHelper
import app.launcher.splash.ClickThrottle
import app.ui.binding6.ItemBinding2
import app.camera.torch.FeatureFlags
import app.menu.model.MenuItem
import com.protect.strings.StringDecoder2
import com.ralsaria.android.R

class StatusAdapter : BaseBindingAdapter<MenuItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // Passing false lets RecyclerView attach the row itself, and only the root view is handed
        // to the holder.
        val view = DataBindingUtil.inflate<ItemBinding2>(inflater, R.layout.eub, viewGroup, false).root
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : BindingViewHolder<MenuItem, ItemBinding2>(itemView) {
        init {
            // The handler is registered once per holder in init rather than in bind, so a recycled
            // holder never gets a second handler.
            ClickThrottle.setThrottledClickHandler(itemView) {
                // With no listener set, a click does nothing.
                if (applicationAs != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // the item looked up from adapter.items matches the row's current place.
                    val position = layoutPosition
                    applicationAs!!.onItemClick(it, position, adapter.items[position] as MenuItem)
                }
            }
        }

        override fun bind(item: MenuItem) {
            // The icon and title are set before the status switch, so each branch only overrides
            // what differs from the item's own values.
            keyArgNumber.image.ImageLoader.loadIcon(binding.icon, item.icon)
            binding.title.text = item.title

            // Each status code selects its own background colour; unknown codes show a fallback title
            when (item.status) {
                101 -> {
                    binding.title.text = item.title
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a colour format it accepts, so every branch depends on its decoded string
                    // being valid.
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 15)))
                }
                102 -> {
                    binding.title.text = item.title
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 124)))
                }
                104 -> {
                    binding.title.text = item.title
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 43)))
                }
                105 -> {
                    binding.title.text = item.title
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 254)))
                }
                107 -> {
                    binding.title.text = item.title
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 128)))
                }
                108 -> {
                    binding.title.text = item.title
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 207)))
                }
                111 -> {
                    // From status 111 on, the branches leave the title as set above and change
                    // only the background.
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 211)))
                }
                211 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 149)))
                }
                311 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 27)))
                }
                411 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 158)))
                }
                511 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 42)))

                    // For status 511 the icon is loaded again: the item's own icon when
                    // FeatureFlags.isTorchOn is true, otherwise the fixed drawable dpb.
                    if (FeatureFlags.isTorchOn) {
                        keyArgNumber.image.ImageLoader.loadIcon(binding.icon, item.icon)
                    } else {
                        keyArgNumber.image.ImageLoader.loadIcon(binding.icon, R.drawable.dpb)
                    }
                }
                611 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 72)))
                }
                711 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 70)))
                }
                811 -> {
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 38)))
                }
                else -> {
                    // Any status not listed, for example 103, lands here and has its title
                    // replaced by the string resource u89.
                    binding.title.text = ResourceHelper.getString(R.string.u89)
                    binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 174)))
                }
            }
        }
    }
}
