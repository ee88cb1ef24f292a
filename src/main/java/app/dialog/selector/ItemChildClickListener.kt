/*
 * Handles a tap on a selector row. It stores that row's SoundResource in TimedCache under a
 * decoded key, sets the dialog's result code to MODE_SELECTED, and then dismisses the dialog.
 */
package app.dialog.selector

import android.view.View
import app.alarm.SoundResource
import app.cache.timed.TimedCache
import app.text.decode.BytesDecoder
import app.ui.binding4.adapter.base.BaseItemAdapter
import app.recycler.quick.adapter.base.listener.ItemChildClickHandler

class ItemChildClickListener(
    @JvmField val dialog: SelectorDialogFragment,
) : ItemChildClickHandler {

    override fun onChildClick(adapter: BaseItemAdapter<*>, view: View, position: Int) {
        // The cast throws if the tapped item is not a SoundResource.
        TimedCache.instance.put(
            BytesDecoder.decode(byteArrayOf(), 73),
            adapter.getItems()[position] as SoundResource,
        )
        dialog.setResultCode(SelectorDialogFragment.MODE_SELECTED)
        dialog.dismissAllowingStateLoss()
    }
}
