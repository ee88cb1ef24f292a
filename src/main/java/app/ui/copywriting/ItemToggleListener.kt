/*
 * Flips the selected flag of the tapped SelectableTip in the adapter's data, then redraws only
 * that row.
 */
package app.ui.copywriting

import android.view.View
import app.data.model.SelectableTip
import app.ui.binding4.adapter.base.BaseItemAdapter
import app.recycler.quick.adapter.base.listener.ItemChildClickHandler

internal object ItemToggleListener : ItemChildClickHandler {
    override fun onChildClick(baseItemAdapter: BaseItemAdapter<*>, view: View, i: Int) {
        val initFlag = BlessingCopyFragment.INIT_FLAG
        // The index i must be valid for data. If the adapter holds any other item type, the cast
        // throws ClassCastException.
        val tip = baseItemAdapter.data[i] as SelectableTip
        tip.selected = !tip.selected
        baseItemAdapter.notifyItemChanged(i)
    }
}
