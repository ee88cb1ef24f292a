/*
 * Holds a lazily created queue of alarms and sends an app-wide broadcast. The broadcast's action
 * comes from the same decode call that AlarmReceiver compares against. release sends it only while
 * alarms remain queued.
 */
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
    val queue: LinkedList<AlarmClock>
        get() = queueLazy.value

    @JvmField
    val instance = this

    // After a ringing alarm is closed, the next queued one is rung.
    @JvmStatic
    fun release() {
        // An empty queue sends nothing, so closing the last alarm ends the chain.
        if (queue.isNotEmpty()) sendAction()
    }

    @JvmStatic
    fun sendAction() {
        with(FragmentLoader.getApplication()) {
            sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 149)))
        }
    }

    @JvmField
    var isSending = AtomicBoolean(false)
}
