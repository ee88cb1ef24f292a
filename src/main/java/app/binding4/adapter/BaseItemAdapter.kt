package app.binding4.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter of one item layout, with the holder type its convert reads. */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    /** An item layout that data binding maps is inflated through it, so that its holder carries the binding that convert reads. */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false)
        return if (binding != null) BaseDataBindingHolder<ViewDataBinding>(binding.root) as VH else super.onCreateDefViewHolder(parent, viewType)
    }
}
