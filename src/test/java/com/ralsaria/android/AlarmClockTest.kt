/*
 * Robolectric tests of the alarm clock. They cover the alarm DAO's seeded list and its inserts,
 * updates and deletes through RepeatViewModel, the ring sound and BroadcastQueue when the notice
 * screen is closed, and the repeat text that RepeatDaysObserver writes. Database lists arrive as
 * LiveData, so await idles the main looper until a wanted value shows up. ringCounter counts the
 * ring broadcasts that reach an AlarmReceiver.
 */
package com.ralsaria.android

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import alarm.add.ui.ExitClickListener
import app.alarm.AlarmClock
import app.alarm.db.AlarmDatabaseHolder
import app.alarm.listener.ContextHandler
import app.alarm.player.BroadcastQueue
import app.alarm.player.RawAudioPlayer
import app.alarm.player.ReminderType
import app.binding.app.AppHolder
import app.receiver.AlarmReceiver
import app.schedule.viewmodel.RepeatDaysObserver
import app.schedule.viewmodel.RepeatViewModel
import app.util.TextDecoder as RepeatText
import app.util.text.TextDecoder as RingAction
import com.brirarex.ui.NoticeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 24, the alarm clock: the `tb_alarm_clock` database, the ring sound and the ring queue. */
@RunWith(RobolectricTestRunner::class)
class AlarmClockTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the intent action that ringCounter's receiver filters on.
     */
    private val ringAction = RingAction.decode(byteArrayOf(), 149)

    @Before
    fun setUp() {
        AppHolder.application = app
        // Gives every media source a 1000 ms duration and no preparation delay, so RawAudioPlayer
        // can prepare and play under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    // The database stays open: AlarmDatabaseHolder keeps its DAO for the process, as the app does.
    @After
    fun tearDown() {
        // The queue is static. Clearing it keeps an alarm queued by one test from being rung in
        // the next.
        BroadcastQueue.queue.clear()
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each time, about 5 s in
     * all. The sleep gives work off the main thread time to post a value. The observer is removed
     * on every exit, and the last value seen goes into the failure message.
     */
    private fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                // This return leaves await itself, because repeat and let are inline.
                last?.let { if (until(it)) return it }
                Thread.sleep(20)
            }
        } finally {
            removeObserver(observer)
        }
        throw AssertionError("no matching value, last: $last")
    }

    private fun ringCounter(): IntArray {
        // A one-element array lets the anonymous handler bump a count that the test reads back.
        val rung = intArrayOf(0)
        val receiver = AlarmReceiver()
        receiver.callback = object : ContextHandler {
            override fun handle(context: Context?) { rung[0]++ }
        }
        // With RECEIVER_NOT_EXPORTED the receiver takes only broadcasts from the app itself, which
        // includes the app's own sendBroadcast calls.
        app.registerReceiver(receiver, IntentFilter(ringAction), Context.RECEIVER_NOT_EXPORTED)
        return rung
    }

    @Test
    fun alarmsAreSeededAddedSwitchedAndDeletedInTheDatabase() {
        val dao = AlarmDatabaseHolder.alarmDao
        // a new database holds the five preset alarms
        val seeded = dao.getAll().await { it.size == 5 }
        assertEquals(ReminderType.Preset.Morning.INSTANCE, seeded.first().name)

        val added = AlarmClock(0, "Pills", 6, 30, "2", 1)
        added.id = dao.insert(added)
        // This wait passes only if 6:30 sorts ahead of all five presets.
        dao.getAll().await { list -> list.first().id == added.id } // listed by time of day
        val model = RepeatViewModel()
        added.enabled = 0
        model.updateAlarm(added)
        // The change is seen through the DAO's LiveData, so the test waits for the flag rather
        // than reading the list once.
        dao.getAll().await { list -> list.first { it.id == added.id }.enabled == 0 }
        model.deleteAlarm(added)
        val left = dao.getAll().await { it.size == 5 }
        assertFalse(left.any { it.id == added.id })
    }

    @Test
    fun closingTheRingingScreenStopsTheRingAndRingsTheNextQueuedAlarm() {
        val rung = ringCounter()
        // the ring the notice screen starts: the chosen raw sound
        RawAudioPlayer.play(ReminderType.instance.currentSetting().value!!)
        // Marks a ring as in progress, the state that the exit listener is expected to clear.
        BroadcastQueue.isSending.set(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RawAudioPlayer.mediaPlayer.isPlaying)

        // One alarm is queued, so closing the screen should ring it once, giving rung[0] == 1.
        BroadcastQueue.queue.add(AlarmClock(0, "Next", 7, 0))
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).get()
        ExitClickListener(screen).onClick(View(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RawAudioPlayer.mediaPlayer.isPlaying)
        assertFalse(BroadcastQueue.isSending.get())
        assertTrue(screen.isFinishing)
        assertEquals(1, rung[0])
    }

    @Test
    fun closingWithNothingQueuedRingsNothingAndOtherActionsAreIgnored() {
        val rung = ringCounter()
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).get()
        ExitClickListener(screen).onClick(View(app))
        // A broadcast with an unrelated action must not reach the counting receiver.
        app.sendBroadcast(Intent("other"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rung[0])
    }

    @Test
    fun repeatTextIsEveryDayForAllSevenDaysAndSkipsUnknownDays() {
        val model = RepeatViewModel()
        val separator = com.q.bdo.StringDecoder.decode(byteArrayOf(), 131)
        // Days 1 to 7 joined by the separator should yield the every-day text. "9" lies outside 1
        // to 7, so that alarm's note is expected to stay empty.
        val everyDay = AlarmClock(0, "Daily", 8, 0, (1..7).joinToString(separator), 1)
        val unknownDay = AlarmClock(0, "Odd", 9, 0, "9", 1)
        RepeatDaysObserver(model).onChanged(listOf(everyDay, unknownDay))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(everyDay, unknownDay), model.items.value)
        assertEquals(RepeatText.decode(byteArrayOf(), 139), everyDay.tempNote)
        assertEquals("", unknownDay.tempNote)
    }
}
