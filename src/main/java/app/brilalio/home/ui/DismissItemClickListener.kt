package app.brilalio.home.ui

import android.view.View
import app.ui.recycler.adapter.base.BaseItemAdapter
import app.ui.recycler.adapter.base.listener.ItemClickListener

internal class DismissItemClickListener(private val dialog: IntervalPickerFragment) : ItemClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, v: View, position: Int) {
        val value = adapter.getItem(position) as Int
        dialog.onIntervalSelected(value)
        dialog.dismiss()
    }
}
