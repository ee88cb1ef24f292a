/*
 * Stores the ReminderType list in the shared TimedCache and then opens a SelectorDialogFragment
 * inside the host SleepTimerDialog. The selection is passed to a SelectionConsumer bound to that
 * host. The cache is filled before the selector is shown.
 */
package alarm.add.ui

import android.view.View
import app.alarm.player.ReminderType
import app.cache.timed.TimedCache
import app.dialog.selector.SelectorDialogFragment
import com.q.bdo.StringDecoder

class SelectorShowClickListener(
    private val host: SleepTimerDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val RESULT_NONE = SleepTimerDialog.RESULT_NONE
        // Creates the shared cache on first use so the assertion below cannot meet null.
        if (TimedCache.instance == null) {
            TimedCache.instance = TimedCache()
        }
        val cache = TimedCache.instance!!
        val key = com.text.decode.StringDecoder.decode(byteArrayOf(), 29)
        cache.put(key, ReminderType.getList())

        val selector = SelectorDialogFragment()
        selector.showForResult(host.childFragmentManager, StringDecoder.decode(byteArrayOf(), 224))
            .subscribe(SelectionConsumer(host))
    }
}
