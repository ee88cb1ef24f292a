/*
 * Routes item clicks from a quick adapter to row callbacks: it looks up the item at the clicked
 * position, and only ActionItem entries run their optional onClick.
 */
package app.databinding

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemChildClickListener
import app.ui.menu.sheet.ActionItem

class ItemClickListener : ItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        when (val item = adapter.data[position]) {
            is ActionItem -> {
                item.onClick?.invoke()
            }
        }
    }
}
