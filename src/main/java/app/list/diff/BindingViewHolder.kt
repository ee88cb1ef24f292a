/*
 * Ties a ViewHolder to a data-binding object whose root is the item view; subclasses fill it in
 * bind.
 */
package app.list.diff

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

  open fun getContext(): Context {
    return itemView.context
  }

  abstract fun bind(item: T, position: Int)
}
