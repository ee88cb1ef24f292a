/*
 * Shows RecycledItem entries as images with an optional action button. bind loads originalPath
 * into the image. The button is visible, and forwards taps to applicationAs, only when the item's
 * mimeType equals one fixed value. Unlike the other adapters, the whole row is not clickable here;
 * only actionView is.
 */
package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.recycle.model.RecycledItem
import com.q.bdo.rZNz
import com.ralsaria.android.R
import app.main.items.databinding.ItemImageBinding
import app.thirdparty.glide.Glide

/**
 * ImageAdapter - 列表适配器
 *
 */
class ImageAdapter : BaseBindingAdapter<RecycledItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemImageBinding>(inflater, R.layout.al_, parent, false).root
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) :
        BindingViewHolder<RecycledItem, ItemImageBinding>(itemView) {

        override fun bind(item: RecycledItem) {
            // thumbnail(0.33f) first shows a copy at a third of the size while the full image
            // loads. centerCrop fills the view.
            Glide.with(binding.image)
                .load(item.originalPath)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.image)

            // 匹配时显示操作按钮并响应点击
            if (item.mimeType == rZNz.oO0O00(byteArrayOf(), 109)) {
                binding.actionView.visibility = View.VISIBLE
                // setOnClickListener replaces any earlier listener, so repeated binds keep one.
                // The item is read by layoutPosition at tap time.
                binding.actionView.setOnClickListener { view ->
                    applicationAs?.onItemClick(
                        view,
                        layoutPosition,
                        adapter.items[layoutPosition] as RecycledItem
                    )
                }
            } else {
                // Hidden for other types so a recycled holder does not keep the button visible.
                binding.actionView.visibility = View.GONE
            }
        }
    }
}
