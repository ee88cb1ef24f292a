/*
 * Binds an EventPayload into a row showing a title, an image and a subtitle, then hands the row's
 * views to the payload's callback. Each holder builds its ViewSlots at most once and passes that
 * same object to the callback on every bind. If the payload has no callback, the ViewSlots is
 * never built.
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
import app.ui.databinding.layout.ItemPrimaryBinding
import com.ralsaria.android.R

/**
 * 一级列表项:标题、配图和副标题。
 */
class PrimaryItemDelegate : BaseBindingAdapter<EventPayload>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.`g__`, group, false).root
        return PrimaryViewHolder(view)
    }

    inner class PrimaryViewHolder(view: View) : BindingViewHolder<EventPayload, ItemPrimaryBinding>(view) {

        // 懒加载:首次交给 callback 时才收集各子视图
        private val views: ViewSlots by lazy {
            // Slot order here is title, icon, subtitle, and that is the order the callback
            // receives. rootView is taken on first access: it is the top of the hierarchy the row
            // is in, or the row itself if it is not attached yet.
            ViewSlots(
                slots = arrayListOf(
                    binding.title,
                    binding.icon,
                    binding.subtitle,
                ),
                handles = arrayListOf(),
                traceRoot = view.rootView,
            )
        }

        override fun bind(item: EventPayload) {
            binding.title.setText(item.title)
            binding.subtitle.setText(item.subtitle)
            // tags 是 List<String>,第 0 个 entry 用作配图地址,没有则为空串
            val cover = item.tags?.takeIf { it.isNotEmpty() }?.get(0).orEmpty()
            // This runs even when cover is empty, so every bind makes one load call for the icon.
            ImageLoader2.getInstance().loadIntoImageViewFallback(binding.icon, cover)
            // A null callback skips the hand-off entirely, and the lazy value stays unbuilt.
            item.callback?.accept(views)
        }
    }
}
