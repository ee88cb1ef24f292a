/*
 * Saves the chosen volume and sound as the reminder's playback item, stops and resets the audio
 * player, then dismisses the dialog with result code 1.
 */
package alarm.add.ui

import android.view.View
import app.alarm.PlaybackItem
import app.alarm.player.RawAudioPlayer
import app.alarm.player.ReminderType

class SaveSettingsClickListener(val dialog: SleepTimerDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The !! calls throw if the volume, the sound, or the sound's id or file path is null.
        val volume = dialog.viewModel.volumeLiveData.value!!
        val sound = dialog.viewModel.titleLiveData.value!!
        val playbackItem = PlaybackItem(
            volume, sound.id!!, sound.name, sound.filePath!!
        )
        ReminderType.instance.setPlaybackItem(playbackItem)
        RawAudioPlayer.instance.stopAndReset()
        dialog.setResultCode(1)
        dialog.dismissAllowingStateLoss()
    }
}
