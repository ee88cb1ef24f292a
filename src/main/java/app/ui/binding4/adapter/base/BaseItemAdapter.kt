package app.ui.binding4.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.recycler.quick.adapter.base.listener.ItemChildClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter of one item layout; the items are the adapter's data. */
abstract class BaseItemAdapter<T>(@LayoutRes private val layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /** An item layout that data binding maps is inflated through it, so that its holder carries the binding that convert reads. */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false)
        return if (binding != null) BaseDataBindingHolder<ViewDataBinding>(binding.root) else super.onCreateDefViewHolder(parent, viewType)
    }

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
