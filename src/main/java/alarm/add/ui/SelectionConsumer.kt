/*
 * When the emitted value is 1, takes a decoded entry from the shared TimedCache, casts it to
 * SoundResource and posts it to the dialog's titleLiveData. Any other value is ignored.
 */
package alarm.add.ui

import app.alarm.SoundResource
import app.cache.timed.TimedCache
import app.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class SelectionConsumer(private val host: SleepTimerDialog) : Consumer<Int>{
    override fun accept(integer: Int) {
        if (integer != null) {
            when (integer) {
                1 -> {
                    host.viewModel.titleLiveData.postValue(
                        TimedCache.instance
                            .take(app.text.decode.BytesDecoder.decode(byteArrayOf(), 73)) as SoundResource
                    )
                }
            }
        }
    }
}
