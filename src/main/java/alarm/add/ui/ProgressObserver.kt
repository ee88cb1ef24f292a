package alarm.add.ui

import androidx.lifecycle.Observer

// Mirrors the observed value onto the dialog's seek bar.
class ProgressObserver(private val host: SleepTimerDialog) : Observer<Int>{
    override fun onChanged(integer: Int) {
        host.binding.volumeSeekBar.progress = integer
    }
}
