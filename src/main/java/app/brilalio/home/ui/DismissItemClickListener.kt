/*
 * Turns a tap on a row of the dialog's list into its result: the row's item, which must be an Int,
 * becomes the result code, then the dialog closes.
 */
package app.brilalio.home.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

internal class DismissItemClickListener(private val dialog: IntervalPickerFragment) : ItemClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, v: View, position: Int) {
        val value = adapter.getItem(position) as Int
        dialog.setResultCode(value)
        dialog.dismiss()
    }
}
