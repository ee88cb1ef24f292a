/*
 * Multitype item binder base whose view holders wrap a data-binding object.
 */
package app.ui.binding.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter

abstract class BaseBindingAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, ViewDataBinding>).apply {
            bind(item)
            // Flushes pending bindings right away, so the row shows the new item's values before
            // it is drawn.
            binding.executePendingBindings()
        }
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Reuses a binding already attached to the view, otherwise creates one. The view must come
         * from a data-binding layout.
         */
        val binding: DB = DataBindingUtil.getBinding<DB>(view) ?: DataBindingUtil.bind<DB>(view)!!
        abstract fun bind(item: T)
    }
}
