/*
 * Forwards a broadcast to the optional scheduler callback with the current time. It does so only
 * when the broadcast's action matches a decoded string.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.listener.CalendarScheduler
import app.util.text.TextDecoder
import java.util.Calendar

class TimeChangeReceiver : BroadcastReceiver() {
    @JvmField
    var callback: CalendarScheduler? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (TextDecoder.decode(byteArrayOf(), 73) == intent?.action) {
            // Nothing happens while callback is unset.
            callback?.schedule(context, Calendar.getInstance())
        }
    }
}
