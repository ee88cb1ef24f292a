/*
 * Shows MediaItem entries as cards. onCreateViewHolder inflates the data-bound item layout and
 * wraps its root in a CardViewHolder. That holder installs its click handling once in init, and
 * bind fills in the cover, title and overlay each time the holder is reused. Every view state that
 * bind touches is set on both branches, so a recycled holder never keeps what the previous item
 * showed.
 */
package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.device.DisplayHelper
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.ClickThrottle
import app.player.model.MediaItem
import com.ralsaria.android.R
import app.main.items.databinding.CompactItemBinding
import app.thirdparty.glide.Glide
import app.thirdparty.glide.request.RequestOptions
import app.thirdparty.glide.load.resource.bitmap.RoundedCornersTransform

/**
 * CardAdapter - 展示卡片列表的适配器
 *
 */
class CardAdapter : BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = DataBindingUtil.inflate<CompactItemBinding>(inflater, R.layout.xv7, parent, false).root
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) :
        BindingViewHolder<MediaItem, CompactItemBinding>(itemView) {

        init {
            // The handler is set once per holder rather than in bind, so rebinding never stacks
            // listeners. The item is looked up by layoutPosition when the tap happens, and nothing
            // is reported if applicationAs is null.
            ClickThrottle.setThrottledClickHandler(itemView) { view ->
                applicationAs?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as MediaItem)
            }
        }

        override fun bind(item: MediaItem) {
            val cornerRadius = DisplayHelper.dpToPx(8f)
            val imageSize = DisplayHelper.dpToPx(300f)

            // The override decodes the cover at a fixed square size instead of its full
            // resolution, and the corners are rounded by the bitmap transform.
            val options = RequestOptions
                .bitmapTransform(RoundedCornersTransform(cornerRadius))
                .override(imageSize, imageSize)

            val coverUrl = item.album
            // A null or empty album hides the image container and shows emptyView instead, so no
            // load is started.
            if (coverUrl.isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.imageContainer.visibility = View.VISIBLE

                Glide.with(binding.image)
                    .asDrawable()
                    .load(item.album)
                    .apply(options)
                    .placeholder(R.drawable.fd4)
                    .error(R.drawable.fd4)
                    .into(binding.image)
            }

            binding.titleText.text = item.title

            // 本地路径时显示遮罩
            if (item.isLocalPath()) {
                binding.overlay.visibility = View.VISIBLE
            } else {
                binding.overlay.visibility = View.GONE
            }
        }
    }
}
