/*
 * For each new SoundResource, shows its name in the SleepTimerDialog's subtitle and plays its raw
 * audio through RawAudioPlayer.
 */
package alarm.add.ui

import androidx.lifecycle.Observer
import app.alarm.SoundResource
import app.alarm.player.RawAudioPlayer
import app.binding.constraint.ItemBaseBinding

class TextChangeObserver(
    private val owner: SleepTimerDialog
) : Observer<Any?> {

    override fun onChanged(resource: Any?) {
        // A null or non-SoundResource value throws at this cast.
        val resource = resource as SoundResource
        val RESULT_NONE = SleepTimerDialog.RESULT_NONE
        val vm = owner.binding
        vm.subtitleText.setText(resource.name)

        val player = RawAudioPlayer
        // Throws if the resource has no raw resource id, after the subtitle has already been set.
        player.play(resource.rawResId!!)
    }
}
