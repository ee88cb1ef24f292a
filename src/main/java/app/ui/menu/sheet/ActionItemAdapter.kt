/*
 * Binds ActionItem rows into list views, setting title, subtitle and icon visibility per item.
 */
package app.ui.menu.sheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

class ActionItemAdapter(layoutResId: Int) : BaseItemAdapter<Any>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not an ActionItem throws ClassCastException here.
        val action = item as ActionItem
        val realItemView = holder.itemView
        realItemView.findViewById<TextView>(R.id.text1)?.text = action.title
        realItemView.findViewById<TextView>(R.id.text2)?.apply {
            text = action.subtitle
            // INVISIBLE rather than GONE keeps the subtitle's space, so rows with and without a
            // subtitle have the same layout.
            visibility = if (action.subtitle.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
        realItemView.findViewById<ImageView>(R.id.icon)?.visibility = if (action.showIcon) View.VISIBLE else View.INVISIBLE
    }
}
