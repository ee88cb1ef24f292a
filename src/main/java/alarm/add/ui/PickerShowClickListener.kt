/*
 * Stores the ReminderType list in the shared TimedCache under a key, then shows a
 * SelectorDialogFragment. The dialog's result is routed to a ResultConsumer bound to this
 * fragment. The put comes before the dialog is shown, so the list is already stored when it opens.
 */
package alarm.add.ui

import android.view.View
import app.alarm.player.ReminderType
import app.cache.timed.TimedCache
import app.dialog.selector.SelectorDialogFragment
import app.text.codec.TextCodec
import com.q.bdo.StringDecoder

class PickerShowClickListener(
    private val fragment: AddAlarmFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val di = AddAlarmFragment.defaultIndex
        // Creates the shared instance on first use so the assertion below cannot meet null.
        if (TimedCache.instance == null) {
            TimedCache.instance = TimedCache()
        }
        val cache = TimedCache.instance!!
        cache.put(com.text.decode.StringDecoder.decode(byteArrayOf(), 29), ReminderType.getList())

        val dialog = SelectorDialogFragment()
        dialog.showForResult(fragment.childFragmentManager, TextCodec.decode(byteArrayOf(), 92))
            .subscribe(ResultConsumer(fragment))
    }
}
