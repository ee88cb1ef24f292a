/*
 * Toggles the tapped tag's visible flag, redraws that row, then passes the whole tag list to the
 * view model to rebuild the selected labels.
 */
package alarm.add.ui

import android.view.View
import app.ui.binding4.adapter.base.BaseItemAdapter
import app.recycler.quick.adapter.base.listener.ItemChildClickHandler
import app.ui.tag.ItemTag

class ItemCheckClickListener(val adapter: AddAlarmFragment) : ItemChildClickHandler {
    override fun onChildClick(itemAdapter: BaseItemAdapter<*>, view: View, position: Int) {
        val item = itemAdapter.getItems()[position] as ItemTag
        item.visible = !item.visible
        itemAdapter.notifyItemChanged(position)
        // Runs after the toggle, so the rebuilt labels include this tap.
        adapter.viewModel.joinSelectedLabels(itemAdapter.getItems() as List<ItemTag>)
    }
}
