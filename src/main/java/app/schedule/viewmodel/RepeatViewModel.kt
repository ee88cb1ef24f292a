/*
 * Holds the alarm list shown on screen and launches single-alarm updates and deletes in
 * viewModelScope. Those database writes are cancelled when the view model is cleared.
 */
package app.schedule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmClock
import app.receiver.AlarmReceiver
import app.receiver.TimeChangeReceiver
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class RepeatViewModel : BaseViewModel() {
    val items = MutableLiveData<List<AlarmClock>>()

    val settings by lazy { TimeChangeReceiver() }

    val repository by lazy { AlarmReceiver() }

    fun updateAlarm(item: AlarmClock) {
        viewModelScope.launch(block = ReloadCoroutine(item))
    }

    fun deleteAlarm(item: AlarmClock) {
        viewModelScope.launch(block = SyncCoroutine(item))
    }
}
