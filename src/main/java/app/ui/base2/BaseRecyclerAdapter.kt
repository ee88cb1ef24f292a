/*
 * Base multitype item binder with three listener slots (item click, item long-click and plain view
 * click) and a helper to inflate item layouts. Nothing here invokes the listeners, so subclasses
 * decide when each fires.
 */
package app.ui.base2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : BaseListAdapter<T, VH>() {

  interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View?, position: Int, item: T): Boolean
  }

  fun interface OnItemClickListener<T> {
    fun onItemClick(view: View?, position: Int, item: T)
  }

  /**
   * JvmName renames the property setter so it does not clash on the JVM with setItemClickListener
   * below, which takes the same parameter type.
   */
  @set:JvmName("itemClickListenerValue")
  var itemClickListener: OnItemClickListener<T>? = null
  var clickListener: View.OnClickListener? = null
  var itemLongClickListener: OnItemLongClickListener<T>? = null

  fun setItemClickListener(listener: OnItemClickListener<T>?) {
    itemClickListener = listener
  }

  /** The item click listener, under the name the item holders read it. */
  val applicationAs: OnItemClickListener<T>? get() = itemClickListener

  /**
   * attachToRoot is false because parent only supplies layout params; the RecyclerView attaches
   * the item view itself.
   */
  fun inflateItemView(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int): View {
    return inflater.inflate(layoutId, parent, false)
  }
}
