package app.alarm.player

import android.content.Intent
import app.alarm.AlarmClock
import app.binding.app.FragmentLoader
import app.util.text.TextDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

object BroadcastQueue {
    @JvmField
    val queueLazy = lazy(QueueFactory)

    @JvmStatic
    fun getQueue(): LinkedList<AlarmClock> {
        return queueLazy.value
    }

    @JvmStatic
    fun sendAction() {
        with(FragmentLoader.getApplication()) {
            sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 109)))
        }
    }

    @JvmField
    var isSending = AtomicBoolean(false)
}
