/*
 * Drives the alarm tab under Robolectric. openWith inserts one alarm through the shared DAO,
 * attaches HomeFragment to a bare FragmentActivity, and polls the main looper until the adapter
 * lists it. timeTick sends the broadcast the tab reacts to and drains the looper, so the receiver
 * runs before any assertion. The test stores a disabled alarm due now and checks that the
 * broadcast starts nothing; it then enables the alarm and expects the next broadcast to start
 * NoticeActivity. tearDown deletes the row and resets BroadcastQueue's static state.
 */
package com.ralsaria.android

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import alarm.add.ui.HomeFragment
import app.alarm.AlarmClock
import app.alarm.db.AlarmDatabaseHolder
import app.alarm.player.BroadcastQueue
import app.binding.app.AppHolder
import app.util.text.TextDecoder
import com.brirarex.ui.NoticeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Job 24, the alarm tab (/bigFont_alarm_clock/tab/home): it lists the stored alarms and, on each time
 * broadcast, queues the enabled ones due now on today's weekday and rings them (the notice screen).
 */
@RunWith(RobolectricTestRunner::class)
class AlarmTabTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Holds the alarm that openWith inserted, so tearDown can delete it; if no test opened the
     * tab, it stays null and nothing is deleted.
     */
    private var added: AlarmClock? = null

    // The database stays open (AlarmDatabaseHolder keeps its DAO, as the app does): the alarm goes again.
    @After
    fun tearDown() {
        added?.let { AlarmDatabaseHolder.alarmDao.delete(it) }
        // BroadcastQueue is static, so an alarm left queued or a send left marked as running would
        // carry into the next test unless both are reset here.
        BroadcastQueue.queue.clear()
        BroadcastQueue.isSending.set(false)
    }

    private fun openWith(alarm: AlarmClock): HomeFragment {
        AppHolder.application = app
        // The DAO's insert result becomes the alarm's id, which later update and delete calls and
        // the id match in the test rely on.
        alarm.id = AlarmDatabaseHolder.alarmDao.insert(alarm)
        added = alarm
        // The activity is driven to resumed before the fragment is added, so commitNow takes the
        // fragment through its whole lifecycle at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list fills asynchronously: up to 250 rounds of idling the main looper plus a 20 ms
        // sleep, about five seconds, before the AssertionError below.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.adapter.currentItems.any { it.name == alarm.name }) return fragment
            Thread.sleep(20)
        }
        throw AssertionError("the alarm is not listed")
    }

    private fun timeTick() {
        // The broadcast goes to the application and is only delivered once the main looper is
        // idled on the next line.
        app.sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 73)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds an alarm due at the current hour and minute. Its weekday field is the Calendar
     * DAY_OF_WEEK number as text, for example "3" on a Tuesday, and enabled is 1 for on and 0 for
     * off, as the test uses it.
     */
    private fun dueNow(enabled: Int): AlarmClock {
        val now = Calendar.getInstance()
        return AlarmClock(0, "Now", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
            now.get(Calendar.DAY_OF_WEEK).toString(), enabled)
    }

    @Test
    fun anAlarmDueNowRingsOnTheTimeBroadcastOnceSwitchedOn() {
        val alarm = dueNow(0)
        val tab = openWith(alarm)
        timeTick()
        // With the alarm disabled, the broadcast must start no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)

        alarm.enabled = 1
        AlarmDatabaseHolder.alarmDao.update(alarm)
        // Gives the database update time to reach the list: the main looper is idled, with a 20 ms
        // sleep each time the adapter does not yet show this id as enabled.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tab.adapter.currentItems.any { it.id == alarm.id && it.enabled == 1 }) return@repeat
            Thread.sleep(20)
        }
        timeTick()
        // The started intent's component must name NoticeActivity; if no activity was started, the
        // compared value is null and the assertion fails.
        assertEquals(NoticeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
