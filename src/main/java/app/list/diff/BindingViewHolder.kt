package app.list.diff

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

  fun getBinding(): ViewDataBinding {
    return binding
  }

  open fun getContext(): Context {
    return itemView.context
  }

  abstract fun bind(item: Any, position: Int)
}
