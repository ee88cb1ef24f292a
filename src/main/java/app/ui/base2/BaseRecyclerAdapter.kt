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

  interface OnItemClickListener<T> {
    fun onItemClick(view: View?, position: Int, item: T)
  }

  var itemClickListener: OnItemClickListener<T>? = null
  var clickListener: View.OnClickListener? = null
  var itemLongClickListener: OnItemLongClickListener<T>? = null

  fun inflateItemView(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int): View {
    return inflater.inflate(layoutId, parent, false)
  }
}
