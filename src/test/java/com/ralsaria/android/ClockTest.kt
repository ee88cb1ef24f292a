/*
 * Checks ClockViewModel against the time broadcast. Its timeText first matches DateFormat applied
 * to ClockFormats' timePattern at the current time. Once blanked, it is restored by a broadcast
 * with the action TextDecoder returns for 242 plus an idled main looper. After onFailed, the same
 * broadcast leaves it blank.
 */
package com.ralsaria.android

import android.content.Intent
import android.os.Looper
import android.text.format.DateFormat
import app.clock.ClockViewModel
import app.strings.codec.TextDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Job 40, the charging/lock-screen clock: its texts follow the time, refreshed by the time broadcasts. */
@RunWith(RobolectricTestRunner::class)
class ClockTest {
    @Test
    fun theClockShowsTheTimeAndRefreshesOnATimeBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        val clock = ClockViewModel()
        val formats = ClockViewModel.ClockFormats()
        assertEquals(DateFormat.format(formats.timePattern, Calendar.getInstance()).toString(), clock.timeText.value.toString())

        // Blanking the text first shows that the next value comes from the broadcast, not from
        // set-up.
        clock.timeText.value = ""
        app.sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 242)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DateFormat.format(formats.timePattern, Calendar.getInstance()).toString(), clock.timeText.value.toString())

        // once cleared, the clock no longer listens
        clock.onFailed()
        clock.timeText.value = ""
        app.sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 242)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", clock.timeText.value.toString())
    }
}
