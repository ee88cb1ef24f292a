/*
 * Stops the shared audio player and vibration, clears the BroadcastQueue sending flag and releases
 * the queue, then finishes the notice activity.
 */
package alarm.add.ui

import android.view.View
import app.alarm.player.BroadcastQueue
import app.alarm.player.RawAudioPlayer
import app.alarm.player.VibrationHelper
import com.brirarex.ui.NoticeActivity

class ExitClickListener(private val activity: NoticeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        RawAudioPlayer.instance.stopAndReset()
        VibrationHelper.instance.cancelVibration()
        BroadcastQueue.isSending.set(false)
        BroadcastQueue.release()
        // Finishing comes last, so playback and queue cleanup have already run when the activity
        // closes.
        activity.finish()
    }
}
