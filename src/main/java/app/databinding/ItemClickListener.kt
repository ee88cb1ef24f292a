package app.databinding

import android.view.View
import app.recycler.adapter.base.quick.BaseItemAdapter
import app.recycler.adapter.base.quick.listener.ItemChildClickListener
import app.ui.menu.sheet.ActionItem

class ItemClickListener : ItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        when (val item = adapter.items[position]) {
            is ActionItem -> {
                item.onClick?.invoke()
            }
        }
    }
}
