package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 基础vh类
 */
abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 绑定item内容
     */
    abstract fun bind(item: T)

}
