package alarm.add.ui

import app.alarm.SoundResource
import app.cache.timed.TimedCache
import app.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class SelectionConsumer(private val host: SleepTimerDialog) : Consumer<Int?>{
    override fun accept(integer: Int?) {
        if (integer != null) {
            when (integer) {
                1 -> {
                    if (TimedCache.getInstance() == null)
                        TimedCache.setInstance(TimedCache())
                    host.getViewModel().selectedSound.postValue(
                        TimedCache.getInstance()!!
                            .take(StringDecoder.decode(byteArrayOf(), 131)) as SoundResource
                    )
                }
            }
        }
    }
}
