/*
 * Shows TradeRecord items as image cards: onCreateViewHolder inflates SplashBinding and hands its
 * root to a CardViewHolder, whose bind loads the record's label into the layout's imageView
 * through Glide.
 */
package app.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.card.databinding.SplashBinding
import app.player.model.TradeRecord
import app.binding.viewmodel.BaseBindingAdapter
import app.binding.device.DisplayHelper
import com.ralsaria.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class CardAdapter : BaseBindingAdapter<TradeRecord>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        // bound by layout id: the root's tag names another layout for DataBindingUtil.bind (README, Data binding)
        val itemView = SplashBinding.inflate(layoutInflater, viewGroup, false).root
        return CardViewHolder(itemView)
    }

    /**
     * Declared inner, so each holder keeps a reference to the CardAdapter that created it.
     */
    inner class CardViewHolder(item: View) : BindingViewHolder<TradeRecord, SplashBinding>(item) {
        override fun bind(item: TradeRecord) {
            // CenterCrop is listed before RoundedCorners, so the corners are cut from the already
            // cropped bitmap; thumbnail(0.5f) first shows a half-resolution version of the same
            // load.
            val options = RequestOptions()
                .transform(
                    CenterCrop(),
                    RoundedCorners(DisplayHelper.dpToPx(8f))
                )
            // 将 label 指向的图片按 8dp 圆角选项加载到 imageView
            Glide.with(binding.imageView)
                .asBitmap()
                .apply(options)
                .load(item.label)
                .thumbnail(0.5f)
                .into(binding.imageView)
        }
    }
}
