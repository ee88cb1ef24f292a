package app.ui.copywriting

import android.view.View
import app.data.model.SelectableTip
import app.ui.binding4.adapter.BaseItemAdapter
import app.ui.binding4.adapter.listener.ItemChildClickListener

internal object ItemToggleListener : ItemChildClickListener {
    override fun onItemClick(baseItemAdapter: BaseItemAdapter, view: View, i: Int) {
        val initFlag = BlessingCopyFragment.INIT_FLAG
        val tip = baseItemAdapter.data[i] as SelectableTip
        tip.isSelected = !tip.isSelected
        baseItemAdapter.notifyItemChanged(i)
    }
}
