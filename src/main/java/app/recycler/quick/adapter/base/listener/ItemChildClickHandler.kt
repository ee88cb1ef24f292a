package app.recycler.quick.adapter.base.listener

import android.view.View
import app.ui.binding4.adapter.base.BaseItemAdapter

/** Told of a click on a child view of a list item. */
interface ItemChildClickHandler {
    fun onChildClick(adapter: BaseItemAdapter<*>, view: View, position: Int)
}
