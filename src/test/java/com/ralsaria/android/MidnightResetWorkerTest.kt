/*
 * Runs MidnightResetWorker through a real WorkManager on a single thread executor, with Room's
 * invalidation service bound in-process and a tracker observer that records event names. runReset
 * enqueues a one-time request and polls until it succeeds, and dailyFlag reads the worker's cache
 * entry on the IO dispatcher. The test runs the worker three times and backdates the entry's
 * update time before the third run, so that run counts as a later day.
 */
package com.ralsaria.android

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cache.CacheManager
import app.event.EventTracker
import app.event.TrackerHub
import app.schedule.midnight.MidnightResetWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Job 44, the midnight reset: MidnightResetWorker counts a new day once (the daily entry), reports
 * it, and enqueues itself again for the next 1:00:01.
 */
@RunWith(RobolectricTestRunner::class)
class MidnightResetWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Synchronized because track can be called from a worker thread while the test thread reads
     * the list.
     */
    private val reports = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
        // CacheManager's database binds Room's invalidation service: here it is bound in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        // Sets the current process as the default process and runs work on one background thread.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).setExecutor(Executors.newSingleThreadExecutor()).build())
        TrackerHub.instance.addObserver(object : EventTracker {
            override fun flush() = Unit
            override fun track(eventName: String, properties: Map<String, *>?) { reports.add(eventName) }
        })
    }

    private fun runReset() {
        val request = OneTimeWorkRequest.from(MidnightResetWorker::class.java)
        val manager = WorkManager.getInstance(app)
        manager.enqueue(request)
        // At most 250 rounds of 20 ms, about 5 s of sleeping; each round first drains the main
        // looper.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns at SUCCEEDED; any other state keeps polling until the rounds run out and the
            // error below shows the last WorkInfo.
            if (manager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED) return
            Thread.sleep(20)
        }
        throw AssertionError("the reset did not finish: " + manager.getWorkInfoById(request.id).get())
    }

    /**
     * Reads the entry on IO and blocks for it; with no entry stored the result is null.
     */
    private fun dailyFlag() = runBlocking(Dispatchers.IO) { CacheManager.getEntry(MidnightResetWorker.label)?.flag }

    @Test
    fun aNewDayIsCountedOnceAndTheNextResetIsEnqueued() {
        runReset()
        assertEquals(1, dailyFlag())
        // Waits up to 100 × 20 ms = 2 s, since the report can arrive after the work has already
        // succeeded.
        repeat(100) { if (reports.isEmpty()) Thread.sleep(20) }
        assertEquals(1, reports.size)

        runReset() // the same day: before the next 1:00:01
        assertEquals(1, dailyFlag())

        runBlocking(Dispatchers.IO) {
            val entry = CacheManager.getEntry(MidnightResetWorker.label)!!
            // Moves the update time back 2 × 24 × 3,600,000 = 172,800,000 ms, i.e. two days.
            entry.setUpdateTime(System.currentTimeMillis() - 2 * 24 * 3_600_000L)
            CacheManager.dao.upsert(entry)
        }
        runReset() // a day later
        assertEquals(2, dailyFlag())

        // An ENQUEUED entry under the unique name shows that the worker scheduled its next run.
        val next = WorkManager.getInstance(app).getWorkInfosForUniqueWork(MidnightResetWorker.uniqueWorkName()).get()
        assertTrue("next reset enqueued: $next", next.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
