package app.schedule.viewmodel

import androidx.lifecycle.MutableLiveData
import app.alarm.AlarmClock
import app.receiver.AlarmReceiver
import app.receiver.TimeChangeReceiver
import app.viewmodel.BaseViewModel

class RepeatViewModel : BaseViewModel() {
    val items = MutableLiveData<List<AlarmClock>>()

    val settings by lazy { TimeChangeReceiver() }

    val repository by lazy { AlarmReceiver() }
}
