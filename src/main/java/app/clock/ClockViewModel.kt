/*
 * Keeps observable clock text for the UI: refreshTimes stamps one shared Calendar with the current
 * time and formats it into time, date and weekday LiveData using the patterns in ClockFormats.
 * Construction runs a first refresh and then registers a broadcast receiver, whose two matching
 * actions trigger further refreshes. An AtomicBoolean lets registration and unregistration each
 * happen only on a real state change, and onCleared unregisters so the receiver does not stay
 * attached after the view model is cleared.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.binding.generated.mapper.BindingCallbacks
import app.log2.Logger
import app.strings.codec.TextDecoder
import app.viewmodel2.LifecycleViewModel
import com.strings.codec.StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockViewModel : LifecycleViewModel(), BindingCallbacks {

    private val store = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 121))
    private val formats = ClockFormats()
    private val calendarLive = MutableLiveData<Calendar>()
    // The first access also publishes the calendar instance to observers.
    private val calendarLazy = lazy { Calendar.getInstance().also { calendar.postValue(it) } }
    /**
     * Every refresh reuses this single instance, so observers of calendar receive the same mutated
     * object each time rather than a new one.
     */
    private val currentCalendar by calendarLazy
    private val registered = AtomicBoolean()

    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored, so only the two registered actions cause a refresh.
            if (TextDecoder.decode(byteArrayOf(), 242) == intent.action || StringDecoder.decode(byteArrayOf(), 216) == intent.action) {
                refreshTimes()
            }
        }
    }

    val timeText = MutableLiveData<CharSequence>()
    val dateText = MutableLiveData<CharSequence>()
    val weekdayText = MutableLiveData<CharSequence>()
    val calendar: MutableLiveData<Calendar>
        get() { return calendarLive }

    init {
        refreshTimes()
        onLoaded()
    }

    /**
     * Uses the LiveData value setters, so it must run on the main thread; the first call also
     * triggers the lazy calendar, which posts the instance as well.
     */
    fun refreshTimes() {
        currentCalendar.timeInMillis = System.currentTimeMillis()
        calendarLive.value = currentCalendar
        timeText.value = DateFormat.format(formats.timePattern, currentCalendar)
        dateText.value = DateFormat.format(formats.datePattern, currentCalendar)
        weekdayText.value = DateFormat.format(formats.weekPattern, currentCalendar)
    }

    override fun onLoaded() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(TextDecoder.decode(byteArrayOf(), 242))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 216))
            application.registerReceiver(timeReceiver, filter)
            store.info(TextDecoder.decode(byteArrayOf(), 25))
        }
    }

    override fun onFailed() {
        // Only unregisters after onLoaded has registered, so a second call, or a call before
        // registering, does nothing.
        if (registered.compareAndSet(true, false)) {
            application.unregisterReceiver(timeReceiver)
            store.info(StringDecoder.decode(byteArrayOf(), 177))
        }
    }

    override fun onCleared() {
        super.onCleared()
        onFailed()
    }

    class ClockFormats {
        /**
         * These are mutable and refreshTimes reads them on every call, so a changed pattern shows
         * from the next refresh on.
         */
        var timePattern = TextDecoder.decode(byteArrayOf(), 12)
        var datePattern = TextDecoder.decode(byteArrayOf(), 134)
        var weekPattern = TextDecoder.decode(byteArrayOf(), 227)
    }
}
