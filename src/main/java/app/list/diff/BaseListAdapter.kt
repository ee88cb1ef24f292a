/*
 * Base RecyclerView adapter that keeps its own mutable item list and sends the matching notify
 * call after each edit, so the list and the view stay in step. The list may be null, in which case
 * getItemCount reports 0; edits on a null list either start a copy of the new items or change
 * nothing.
 */
package app.list.diff

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T> constructor(
  private var context: Context,
  list: List<T>?
) : RecyclerView.Adapter<VH>() {

  /**
   * The constructor list is copied, so later changes the caller makes to it do not reach the
   * adapter.
   */
  private var items: MutableList<T>? = list?.toMutableList()

  protected var inflater: LayoutInflater = LayoutInflater.from(context)


  fun getContext(): Context {
    return context
  }

  fun getItems(): MutableList<T>? {
    return items
  }

  fun getItem(position: Int): T? {
    return if (items != null && position >= 0 && position < items!!.size) {
      items!![position]
    } else null
  }

  override fun getItemCount(): Int {
    return items?.size ?: 0
  }

  /**
   * newItems is stored as given, not copied, and the previous list is emptied first when it is a
   * different object. A full refresh is sent even when the same list is passed again.
   */
  open fun setItems(newItems: MutableList<T>?) {
    if (items != newItems) {
      items?.clear()
      items = null
      items = newItems
    }
    notifyDataSetChanged()
  }

  /**
   * Example: with 3 items, appending 2 places them at positions 3 and 4 and notifies a range
   * starting at 3 with count 2.
   */
  open fun appendItems(newItems: MutableList<T>) {
    if (items != null) {
      val oldSize = items!!.size
      items!!.addAll(newItems)
      notifyItemRangeInserted(oldSize, newItems.size)
    } else {
      items = newItems.toMutableList()
      notifyItemRangeInserted(0, items!!.size)
    }
  }

  fun insertItems(index: Int, newItems: MutableList<T>) {
    if (items != null) {
      items!!.addAll(index, newItems)
      notifyItemRangeInserted(index, newItems.size)
    } else {
      items = newItems.toMutableList()
      notifyItemRangeInserted(0, items!!.size)
    }
  }

  open fun clearItems() {
    items?.clear()
    notifyDataSetChanged()
  }

  open fun addItem(item: T) {
    if (items != null) {
      items!!.add(item)
      notifyItemInserted(items!!.size - 1)
    }
  }

  open fun insertItem(position: Int, item: T) {
    if (items != null) {
      items!!.add(position, item)
    }
    notifyItemInserted(position)
  }

  open fun removeItemAt(position: Int): T? {
    var removedItem: T? = null
    if (items != null && position >= 0 && position < items!!.size) {
      removedItem = items!![position]
      items!!.removeAt(position)
      notifyItemRemoved(position)
    }
    return removedItem
  }

  /**
   * An index at or past the end is clamped to the size, so with 5 items and index 9 the new items
   * go to positions 5 onward.
   */
  open fun insertItemsSafely(index: Int, newItems: MutableList<T>) {
    var index = index
    if (items != null) {
      if (index >= items!!.size) {
        index = items!!.size
        items!!.addAll(newItems)
      } else {
        items!!.addAll(index, newItems)
      }
      notifyItemRangeInserted(index, newItems.size)
    } else {
      items = newItems.toMutableList()
      notifyItemRangeInserted(0, items!!.size)
    }
  }

  /**
   * Removes only the first equal item and returns the argument whether or not it was found.
   */
  open fun removeItem(item: T) : T {
    if (items != null) {
      val index = items!!.indexOf(item)
      if (index >= 0) {
        items!!.removeAt(index)
        notifyItemRemoved(index)
      }
    }
    return item
  }

  fun isEmpty(): Boolean {
    return itemCount == 0
  }
}
