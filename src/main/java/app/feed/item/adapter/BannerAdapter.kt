/*
 * Fills a recycled banner row from an EventPayload: title and subtitle text, then up to three
 * images in a row that is hidden when there are no URLs. Each bind ends by passing the holder's
 * ViewSlots to the payload's optional callback, after the views are filled.
 */
package app.feed.item.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.model.EventPayload
import app.analytics.model.ViewSlots
import app.image.loader.ImageLoader2
import app.ui.binding.base.BaseBindingAdapter
import app.ui.databinding.layout.AdBannerBinding
import com.ralsaria.android.R

final class BannerAdapter : BaseBindingAdapter<EventPayload>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; only
        // the root view reaches the holder.
        val itemView = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.ad_banner, parent, false).root
        return BannerViewHolder(itemView)
    }

    inner class BannerViewHolder(itemView: View) :
        BaseBindingAdapter.BindingViewHolder<EventPayload, AdBannerBinding>(itemView) {
        // Root view together with the title, subtitle and image row, handed to the item's callback
        private val stateLazy = kotlin.lazy { ViewSlots(itemView.rootView, arrayListOf(binding.titleText, binding.subtitleText, binding.imagesLayout), arrayListOf()) }
        /**
         * Built on first access and kept for the holder's life, so every rebind hands the callback
         * the same ViewSlots.
         */
        private val viewState: ViewSlots
            get() = stateLazy.value

        override fun bind(data: EventPayload) {
            binding.titleText.text = data.title
            binding.subtitleText.text = data.subtitle
            val images = data.imageUrls
            // GONE also takes away the row's space.
            if (images.isNullOrEmpty()) {
                binding.imagesLayout.visibility = View.GONE
            } else {
                binding.imagesLayout.visibility = View.VISIBLE
                ImageLoader2.getInstance().loadIntoImageViewSized(binding.imageOne, images[0])
                // With two URLs, only imageOne and imageTwo are loaded; URLs past the third are
                // ignored.
                images.getOrNull(1)?.let { ImageLoader2.getInstance().loadIntoImageViewSized(binding.imageTwo, it) }
                images.getOrNull(2)?.let { ImageLoader2.getInstance().loadIntoImageViewSized(binding.imageThree, it) }
            }
            data.callback?.accept(viewState)
        }
    }
}
