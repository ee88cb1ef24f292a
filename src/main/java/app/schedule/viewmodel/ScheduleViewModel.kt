/*
 * Holds the schedule editor's state as LiveData: start time, ringtone and the joined text of the
 * selected time tags. Values are set with postValue, so these methods may be called off the main
 * thread.
 */
package app.schedule.viewmodel

import androidx.lifecycle.MutableLiveData
import app.alarm.SoundResource
import app.alarm.player.ReminderType
import app.core.text.codec.impl.StringCodec
import app.ui.tag.ItemTag
import app.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.Date

class ScheduleViewModel : BaseViewModel() {
    /**
     * Today at 09:00; seconds and milliseconds keep the current clock values, and startTime takes
     * this time once at construction.
     */
    val calendar: Calendar = Calendar.getInstance().apply {
        this[Calendar.HOUR_OF_DAY] = 9
        this[Calendar.MINUTE] = 0
    }

    //提醒铃声
    val selectedOption: MutableLiveData<SoundResource?> = MutableLiveData<SoundResource?>()

    //时间标签文本
    val selectedLabels: MutableLiveData<String?> = MutableLiveData<String?>()

    //开始时间
    val startTime: MutableLiveData<Date?> = MutableLiveData(calendar.time)


    fun joinSelectedLabels(selectedList: List<ItemTag>, separator: String = StringCodec.decode(byteArrayOf(), 161)) {
        val stringBuilder = StringBuilder()
        for (i in selectedList.indices) {
            if (selectedList[i].visible) {
                stringBuilder.append(selectedList[i].hint)
                if (i < selectedList.size - 1) {
                    stringBuilder.append(separator) // 添加连接符
                }
            }
        }

        // 去掉末尾可能的多余连接符
        var joinedString = stringBuilder.toString()
        if (joinedString.endsWith(separator)) {
            joinedString = joinedString.substring(0, joinedString.length - 1)
        }
        selectedLabels.postValue(joinedString)
    }


    fun setSelectedOption(selectedOption: SoundResource?) {
        var option = selectedOption
        if (option == null) {
            // A null selection falls back to the first ReminderType option.
            option = ReminderType.options.first()
        }
        this.selectedOption.postValue(option)
    }
}
