package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.listener.ContextHandler
import app.util.text.TextDecoder
import com.protect.strings.StringDecoder

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }

    @JvmField
    var callback: ContextHandler? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (TextDecoder.decode(byteArrayOf(), 149) == intent?.action) {
            callback?.handle(context)
        }
    }

}
