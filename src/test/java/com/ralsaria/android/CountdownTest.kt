package com.ralsaria.android

import app.binding.app.AppHolder
import app.core.ui.settings.live.NetworkStatusViewModel
import app.image.cache.entry.TimedKey
import app.util3.DateUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 27, countdown days (TaldeViaFragment). The screen meets the hidden-string wall as it opens: its
 * date view sets up the date wheels when the page turns visible, and their colours are hidden texts
 * that Color.parseColor cannot read. So the part after the pick runs here through the screen's view
 * model as its date callback drives it: the event is kept, read back on the next visit, and its days
 * left are counted as the screen shows them.
 */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    private val day = 24L * 60 * 60 * 1000

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        AppStart.behindTheWall(app)
        MMKV.defaultMMKV().clearAll() // the store outlives a test in this JVM
    }

    private fun shown(): TimedKey = NetworkStatusViewModel().apply { loadStatus() }.statusData.value!!

    @Test
    fun aKeptEventCountsItsDaysLeftOnTheNextVisit() {
        NetworkStatusViewModel().setStatus(TimedKey("Trip", System.currentTimeMillis() + 10 * day))
        val kept = shown()
        assertEquals("Trip", kept.key)
        assertEquals(10, DateUtils.daysUntil(kept.expiry))
    }

    @Test
    fun nothingKeptOrAPassedDateCountsNoDays() {
        assertEquals(0, DateUtils.daysUntil(shown().expiry)) // first visit: today
        NetworkStatusViewModel().setStatus(TimedKey("Exam", System.currentTimeMillis() - 5 * day))
        assertEquals(0, DateUtils.daysUntil(shown().expiry))
    }
}
