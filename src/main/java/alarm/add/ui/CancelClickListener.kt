/*
 * Stops and resets the shared audio player, gives the dialog result code 0, then dismisses it
 * while allowing state loss.
 */
package alarm.add.ui

import android.view.View
import app.alarm.player.RawAudioPlayer

// 定义 CancelClickListener 类实现 OnClickListener 接口
class CancelClickListener(private val dialog: SleepTimerDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        RawAudioPlayer.instance.stopAndReset()
        // Same value as SleepTimerDialog.RESULT_NONE.
        dialog.setResultCode(0)
        dialog.dismissAllowingStateLoss()
    }
}
