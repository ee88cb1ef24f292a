/*
 * Binds each RecycledItem into a data-bound card row: the background shows whether TaskStore's
 * current list holds the item, a text gives days since recycling, Glide loads the thumbnail from
 * the original path, and an indicator shows for one decoded MIME type. Clicks pass through
 * ClickThrottle, and both handlers look up the item by layout position.
 */
package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.device.ResourceHelper
import app.binding.viewmodel.BaseBindingAdapter
import app.core.strings.codec.StringCipher
import app.data.repo.binding.ItemBinding
import app.launcher.splash.ClickThrottle
import app.recycle.model.RecycledItem
import app.task.queue.TaskStore
import app.tracking.events.FileUtils
import com.ralsaria.android.R
import com.bumptech.glide.Glide

class ItemAdapter : BaseBindingAdapter<RecycledItem>() {
    /**
     * Set by the owner; while it is null, container taps do nothing because the handler uses a
     * safe call.
     */
    var listener: ItemClickListener<RecycledItem>? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ) : RecyclerView.ViewHolder {
        // Inflated unattached (false) because RecyclerView attaches the row itself.
        val view: View = DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.w5_, parent, false).root
        return ViewHolder(view)
    }

    interface ItemClickListener<T> {
        fun onItemClick(view: View?, position: Int, item: T?)
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder<RecycledItem, ItemBinding>(itemView) {
        override fun bind(item: RecycledItem) {
            // Reads the LiveData value at bind time; a null list, or one without an equal item,
            // gives the card the other background.
            val items: List<RecycledItem?>? = TaskStore.instance.items.getValue()
            if (items != null && items.contains(item)) {
                binding.cardView.setBackgroundResource(R.drawable.m3x)
            } else {
                binding.cardView.setBackgroundResource(R.drawable.ro2)
            }
            // Without a recycled time the text is left untouched, so a reused view can keep the
            // previous row's text.
            if (item.recycledTime != null) {
                val days = FileUtils.daysSince(item.recycledTime)
                binding.sizeText.text = String.format(
                    ResourceHelper.getString(R.string.bdw), days
                )
            }
            Glide.with(binding.thumbnail)
                .asBitmap()
                .load(item.originalPath)
                .into(binding.thumbnail)
            if (item.mimeType == StringCipher.decode(byteArrayOf(), 71)) {
                binding.indicator.visibility = View.VISIBLE
            } else {
                binding.indicator.visibility = View.GONE
            }
        }

        init {
            // The whole row reports to the inherited listener, the container to this adapter's own one
            ClickThrottle.setThrottledClickHandler(itemView) { v: View ->
                itemClickListener?.onItemClick(v, getLayoutPosition(), adapter.items[getLayoutPosition()] as RecycledItem)
            }
            ClickThrottle.setThrottledClickHandler(binding.container) { v: View ->
                listener?.onItemClick(v, getLayoutPosition(), adapter.items[getLayoutPosition()] as RecycledItem)
            }
        }
    }
}
