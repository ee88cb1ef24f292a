/*
 * Binds an EventPayload into the secondary row layout with a title, a subtitle and an image, then
 * passes the row's views to the payload's callback. The holder keeps one ViewSlots, built on first
 * use and reused across binds.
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
import app.ui.databinding.layout.ItemSecondaryBinding
import com.ralsaria.android.R

/**
 * 二级列表项:标题、副标题和配图,使用独立的 [ItemSecondaryBinding] 布局。
 */
class SecondaryItemDelegate : BaseBindingAdapter<EventPayload>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.`lq4`, group, false).root
        return SecondaryViewHolder(view)
    }

    inner class SecondaryViewHolder(view: View) : BindingViewHolder<EventPayload, ItemSecondaryBinding>(view) {

        // 懒加载:首次交给 callback 时才收集各子视图
        private val views: ViewSlots by lazy {
            // Slot order here is title, subtitle, icon, so callbacks that index slots see a
            // different order than in the primary row.
            ViewSlots(
                slots = arrayListOf(
                    binding.title,
                    binding.subtitle,
                    binding.icon
                ),
                handles = arrayListOf(),
                traceRoot = view.rootView,
            )
        }

        override fun bind(item: EventPayload) {
            binding.title.setText(item.title)
            binding.subtitle.setText(item.subtitle)
            // A null or empty tags list gives an empty string, so the image is still requested
            // with no address.
            val cover = item.tags?.takeIf { it.isNotEmpty() }?.get(0).orEmpty()
            ImageLoader2.getInstance().loadIntoImageViewFallback(binding.icon, cover)
            // The same ViewSlots instance goes out on every bind of this holder. Without a
            // callback, nothing is handed out and the slots are never collected.
            item.callback?.accept(views)
        }


    }
}
