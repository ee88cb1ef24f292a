/*
 * Recycler adapter base whose holders each wrap a data binding for their view. Binding an item
 * calls the holder's bind and then flushes pending bindings right away.
 */
package app.binding.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T>()
    : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
            RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind<DB>(view)!!

        abstract fun bind(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).apply {
            bind(item)
            // Applies the bound values now, so the row's views are correct before layout.
            binding.executePendingBindings()
        }

    }


}
