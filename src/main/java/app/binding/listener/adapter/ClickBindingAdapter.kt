/*
 * Provides a multitype item binder that inflates one fixed layout, gets holders from the subclass
 * through createViewHolder, and attaches click and long-click callbacks to each new holder. The
 * setters only store listeners and clickable ids in fields. bindListeners reads them once per
 * holder during onCreateViewHolder, so they must be set before holders are created to reach those
 * holders. Binding data is passed to the holder's bind. Each callback receives the binder's
 * adapter, the clicked view and the holder's position at the time of the event.
 */
package app.binding.listener.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter
import app.binding.listener.ItemClickListener
import app.binding.listener.ItemLongClickListener
import app.binding.listener.ItemLongSelectListener
import app.binding.listener.ItemSelectListener
import app.binding.util.findViewOrNull
import app.binding4.LogUtils
import app.ui.viewholder.BaseViewHolder2
import com.app.strings.StringDecoder

/**
 * #### 一个可以快速实现item事件的apapter
 *
 */
abstract class ClickBindingAdapter<T, VH : BaseViewHolder2<T>>(@LayoutRes val layoutRes: Int) : BaseListAdapter<T, VH>() {
    /**
     * 点击事件处理函数
     */
    var clickHandler: ((view: View, position: Int, data: T) -> Unit)? = null
    /**
     * 长按事件处理函数
     */
    var longClickHandler: ((view: View, position: Int, data: T) -> Boolean)? = null
    /**
     * 自定义的事件监听接口,在点击item时产生回调
     */
    private var clickListener: ItemSelectListener? = null
    /**
     * 自定义的事件监听接口,在长按item时产生回调
     */
    private var longClickListener: ItemLongSelectListener? = null
    /**
     * 自定义的事件监听接口,在点击item内容时产生回调
     */
    private var itemClickListener: ItemClickListener? = null
    /**
     * 自定义的事件监听接口,在长按item内容时产生回调
     */
    private var itemLongClickListener: ItemLongClickListener? = null

    // 可以接收事件的控件id缓存
    private val clickableIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * 设置item点击监听
     */
    fun setOnItemSelectListener(listener: ItemSelectListener) {
        clickListener = listener
    }

    /**
     * 设置item长按监听
     */
    fun setOnItemLongSelectListener(listener: ItemLongSelectListener) {
        longClickListener = listener
    }

    /**
     * 设置item内容点击监听
     */
    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    /**
     * 设置item内容长按监听
     */
    fun setOnItemLongClickListener(listener: ItemLongClickListener) {
        itemLongClickListener = listener
    }

    /**
     * 添加可以点击的内容id到缓存中,会自动设置事件绑定
     */
    fun addClickableIds(@IdRes vararg ids: Int) {
        // Ids are kept in a LinkedHashSet, so a repeated id is stored once and views are wired in
        // insertion order; ids added after a holder exists never reach that holder.
        for (id in ids) {
            clickableIds.add(id)
        }
    }

    private fun bindListeners(holder: VH) {
        // 事件绑定,不然只能是holder.itemView接收事件

        // item click listener
        val itemListener = itemClickListener
        // The listener is copied to a local that the lambdas capture, so setting a new listener
        // later does not change holders that are already wired.
        if (itemListener != null) {
            for (id in clickableIds) {
                // An id that is not in this layout is skipped rather than failing.
                val view = holder.itemView.findViewOrNull(id) ?: continue
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnClickListener {
                    // adapterPosition is read when the click happens, so it follows the holder's
                    // current place in the list; it can be RecyclerView.NO_POSITION while the
                    // holder is being removed.
                    itemListener.onItemClick(adapter, it, holder.adapterPosition)
                }
            }
        }
        val itemLongListener = itemLongClickListener
        if (itemLongListener != null) {
            for (id in clickableIds) {
                val view = holder.itemView.findViewOrNull(id) ?: continue
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnLongClickListener {
                    // The listener's Boolean result decides whether the long click is consumed.
                    itemLongListener.onItemLongClick(adapter, it, holder.adapterPosition)
                }
            }
        }

        // item normal listener
        val selectListener = clickListener
        if (selectListener != null) {
            holder.itemView.setOnClickListener {
                selectListener.onItemSelected(adapter, it, holder.adapterPosition)
            }
        }
        val longSelectListener = longClickListener
        if (longSelectListener != null) {
            holder.itemView.setOnLongClickListener {
                // A child view with its own listener handles its own touch, so this fires only for
                // touches that reach the item view.
                longSelectListener.onItemLongSelect(adapter, it, holder.adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): VH {
        LogUtils.logVerboseDeprecated(StringDecoder.decode(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 88))
        // bound by layout id, so that the holder finds the binding on the view (README, Data binding)
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, group, false)?.root ?: inflater.inflate(layoutRes, group, false)
        // Listeners are attached once per created holder, not on every bind, because the lambdas
        // look up the position when the event fires.
        return createViewHolder(view).also { bindListeners(it) }
    }

    /**
     * 获取适配器对应的vh类实例,需要你专门实现它的创建逻辑
     */
    abstract fun createViewHolder(view: View): VH

}
