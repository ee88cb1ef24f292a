package app.ui.binding4.adapter.base

import androidx.annotation.LayoutRes
import app.recycler.quick.adapter.base.listener.ItemChildClickHandler
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter of one item layout; the items are the adapter's data. */
abstract class BaseItemAdapter<T>(@LayoutRes layoutResId: Int) : app.binding4.adapter.BaseItemAdapter<T, BaseViewHolder>(layoutResId) {

    val currentItems: List<T>
        get() = data

    fun getItems(): MutableList<T> = data

    fun setItems(items: List<T>?) {
        setList(items)
    }

    fun submitList(items: List<T>?) = setList(items)

    /** Reports clicks on the items. */
    fun setOnCheckListener(listener: ItemChildClickHandler) {
        setOnItemClickListener { _, view, position -> listener.onChildClick(this, view, position) }
    }

    /** Reports clicks on the views named by addChildClickViewIds. */
    fun setItemClickListener(listener: ItemChildClickHandler) {
        setOnItemChildClickListener { _, view, position -> listener.onChildClick(this, view, position) }
    }
}
