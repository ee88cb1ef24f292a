package alarm.add.ui

import android.view.View
import app.ui.binding4.adapter.base.BaseItemAdapter
import app.ui.binding4.adapter.base.click.ItemChildClickListener
import app.ui.tag.ItemTag

class ItemCheckClickListener(val adapter: AddAlarmFragment) : ItemChildClickListener {
    override fun toggleItemChecked(itemAdapter: BaseItemAdapter, view: View, position: Int) {
        val item = itemAdapter.items[position] as ItemTag
        item.visible = !item.visible
        itemAdapter.notifyItemChanged(position)
        adapter.viewModel.joinSelectedLabels(itemAdapter.items)
    }
}
