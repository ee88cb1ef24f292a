/*
 * Broadcast receiver for download events: register and unregister attach it to the application
 * context behind an AtomicBoolean guard. onReceive picks a branch by action, reads a long id extra
 * and logs it, and one branch also asks DownloadHelper to notify once the record for that id is
 * complete.
 */
package app.download.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log2.Logger
import app.strings.codec.TextDecoder
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class TimerReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Keeping the application context means register and unregister use the same context and no
     * shorter-lived one is retained.
     */
    private val context: Context = context.applicationContext
    private val registered = AtomicBoolean(false)
    val timer: Logger.LogWrapper
        get() = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 255))

    fun register() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(byteArrayOf(), 201))
            filter.addAction(TextDecoder.decode(byteArrayOf(), 228))
            context.registerReceiver(this, filter)
        }
    }

    fun unregister() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        val action = intent?.action ?: return

        when (action) {
            StringDecoder.decode(byteArrayOf(), 139) -> {
                // A missing extra yields -1, and the id > 0 check skips it along with zero.
                val id = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 220), -1)
                if (id > 0) {
                    timer.debug(StringDecoder.decode(byteArrayOf(), 190) + id)
                }
            }

            TextDecoder.decode(byteArrayOf(), 150) -> {
                val id = intent.getLongExtra(TextDecoder.decode(byteArrayOf(), 147), -1)
                if (id > 0) {
                    timer.info(TextDecoder.decode(byteArrayOf(), 169) + id)
                    // The record is queried first, so notifyIfComplete gets both the id and its
                    // current state.
                    DownloadHelper.notifyIfComplete(id, DownloadHelper.queryRecord(id))
                }
            }

            TextDecoder.decode(byteArrayOf(), 235) -> {
                // recognized, nothing to do
            }
        }
    }
}
