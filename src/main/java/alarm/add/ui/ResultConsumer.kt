/*
 * Handles the selector dialog's integer result. On 1 it takes a SoundResource from the shared
 * TimedCache and sets it as the ScheduleViewModel's selected option. Any other result leaves the
 * view model unchanged.
 */
package alarm.add.ui

import app.alarm.SoundResource
import app.cache.timed.TimedCache
import app.schedule.viewmodel.ScheduleViewModel
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(
    private val fragment: AddAlarmFragment
) : Consumer<Int> {

    override fun accept(value: Int) {
        val result = value as Int?
        val di = AddAlarmFragment.defaultIndex

        if (result == null) return
        // Only result 1 goes on, and every other value returns without touching the cache.
        if (result != 1) return
        if (TimedCache.instance == null) {
            TimedCache.instance = TimedCache()
        }
        val cache = TimedCache.instance!!

        // A missing entry throws NullPointerException, and a value that is not a SoundResource
        // fails the cast below.
        val taken = cache.take(app.text.decode.BytesDecoder.decode(byteArrayOf(), 73))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 145))
        val resource = taken as SoundResource
        (fragment.viewModel as ScheduleViewModel).setSelectedOption(resource)
    }
}
