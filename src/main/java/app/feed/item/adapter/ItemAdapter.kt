/*
 * Shows each EventPayload as a feed row, either collapsed (every view hidden) or filled in with
 * title, icon, subtitle, action label and avatar. Tapping a row marks its payload collapsed and
 * has the adapter rebind that position, so the next bind takes the hidden branch. After an
 * expanded row is filled, the payload's optional callback receives a ViewSlots of the holder's
 * views.
 */
package app.feed.item.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.model.EventPayload
import app.analytics.model.ViewSlots
import app.core.security.strings.codec.TextDecoder
import app.image.loader.ImageLoader2
import app.ui.binding.base.BaseBindingAdapter
import app.ui.databinding.layout.ExitViewModel
import com.text.decoder.StringDecoder
import com.ralsaria.android.R

class ItemAdapter : BaseBindingAdapter<EventPayload>() {

    inner class ItemViewHolder(view: View) : BindingViewHolder<EventPayload, ExitViewModel>(view) {

        /**
         * Built on first use and then reused by every later bind of this holder. badgeText goes in
         * its own second list, and extraText is left out of both lists.
         */
        private val views: ViewSlots by lazy {
            val views = arrayListOf(
                binding.titleText,
                binding.iconImage,
                binding.subtitleText,
                binding.avatarImage,
                binding.actionButton
            )
            val cards = arrayListOf(binding.badgeText)
            ViewSlots(view.rootView, views, cards)
        }

        override fun bind(item: EventPayload) {
            // The collapsed branch hides all eight views, itemRoot included, and never calls the
            // callback.
            if (item.isCollapsed) {
                binding.titleText.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
                binding.extraText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.badgeText.visibility = View.GONE
                binding.avatarImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.itemRoot.visibility = View.GONE
            } else {
                // Every view is reset to visible first, because a recycled holder may still have
                // views set to GONE by a collapsed item.
                binding.titleText.visibility = View.VISIBLE
                binding.iconImage.visibility = View.VISIBLE
                binding.extraText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.badgeText.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.itemRoot.visibility = View.VISIBLE

                // Populate data
                val title = item.title
                // A null or empty title hides only the title view. The rest of the row stays
                // visible.
                if (title.isNullOrEmpty()) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = title
                }

                // When imageUrls is null or empty, the loader is given an empty string instead of
                // a URL.
                val iconUrl = item.imageUrls?.firstOrNull() ?: ""
                ImageLoader2.getInstance().loadIntoImageViewFallback(binding.iconImage, iconUrl)

                // A null description falls back to text from TextDecoder. An empty, non-null
                // description is shown as it is.
                val description = item.description
                    ?: TextDecoder.decode(ByteArray(0), 35)
                binding.subtitleText.text = description

                // The button label comes from StringDecoder when the item is active and from
                // TextDecoder otherwise.
                val buttonText = if (item.isActive) {
                    StringDecoder.decode(ByteArray(0), 226)
                } else {
                    TextDecoder.decode(ByteArray(0), 220)
                }
                binding.actionButton.text = buttonText

                val avatarUrl = item.avatarUrl ?: ""
                ImageLoader2.getInstance().loadIntoImageViewFallback(binding.avatarImage, avatarUrl)

                // This runs last, so the callback sees the views with their final content.
                item.callback?.accept(views)
            }
        }

        init {
            // Tapping the item collapses it
            binding.itemRoot.setOnClickListener {
                // The position is read when the tap happens, so it matches the row as it is laid
                // out now. The cast assumes the adapter's items are EventPayload.
                val position = layoutPosition
                (adapter.items[position] as EventPayload).isCollapsed = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Inflates R.layout.m8r without attaching it to the parent and wraps its root view in a new
     * holder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.m8r, parent, false).root
        return ItemViewHolder(view)
    }
}
