/*
 * Shows each EventPayload's title, subtitle and footer in three text views inflated from
 * R.layout.z. Nothing is hidden or collapsed here. After the texts are set, the payload's optional
 * callback receives a ViewSlots of those views.
 */
package app.feed.item.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.model.EventPayload
import app.analytics.model.ViewSlots
import app.ui.binding.base.BaseBindingAdapter
import app.ui.databinding.layout.FontScaleTextBinding
import com.ralsaria.android.R

class SecondaryItemAdapter : BaseBindingAdapter<EventPayload>() {

    inner class CompactViewHolder(view: View) : BindingViewHolder<EventPayload, FontScaleTextBinding>(view) {
        /**
         * Built once per holder. The second list is always empty.
         */
        private val views: ViewSlots by lazy {
            val views = arrayListOf(binding.thirdText, binding.secondText, binding.firstText)
            ViewSlots(view.rootView, views, ArrayList())
        }
        override fun bind(item: EventPayload) {
            binding.thirdText.text = item.title
            binding.secondText.text = item.subtitle
            binding.firstText.text = item.footer
            // This runs after all three texts are set, so the callback sees the current values.
            item.callback?.accept(views)
        }
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.z, parent, false).root
        return CompactViewHolder(v)
    }
}
