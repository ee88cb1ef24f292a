/*
 * Base for RecyclerView list adapters that diff each submitted list against the previous one on a
 * background thread. It also holds a LayoutInflater that subclasses use to build item views. When
 * no callback is given, items are compared by equals.
 */
package app.list.diff

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiffAdapter<T, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {

  var inflater: LayoutInflater

  constructor(context: Context) : this(context, EqualityDiffCallback<T>())

  constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {
    this.inflater = LayoutInflater.from(context)
  }

  constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
    this.inflater = LayoutInflater.from(context)
  }

  val isEmpty: Boolean
    get() = itemCount == 0

  /**
   * Uses equals for both checks, so an item whose contents changed does not match its old self and
   * is treated as removed and inserted rather than updated.
   */
  class EqualityDiffCallback<T> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
      return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
      return oldItem == newItem
    }
  }
}
