package com.ralsaria.android

import android.content.Intent
import android.os.BatteryManager
import app.alerts.cleanup.BatteryCleaner
import app.catalog.model.SceneBatteryData
import com.app.database.BatteryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 19, the battery-drop scene reminder: BatteryCleaner stores the level of the system's battery
 * broadcast in BatteryDatabase and is satisfied by a drop of 10 % or more within 30 minutes;
 * older samples are dropped first. The check runs off the main thread, as RouteRegistry.checkIdle runs it.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryDropReminderTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun level(percent: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100)
    )

    private fun sample(minutesAgo: Int, percent: Int) = runBlocking(Dispatchers.IO) {
        BatteryDatabase.getInstance(app).batteryDao().insert(SceneBatteryData().apply {
            time = System.currentTimeMillis() - minutesAgo * 60_000L
            this.level = percent
        })
    }

    @Test
    fun aDropOfTenWithinHalfAnHourRaisesTheReminder() {
        AppStart.behindTheWall(app)
        val dao = BatteryDatabase.getInstance(app).batteryDao()

        // 95 % 40 minutes ago is outside the window; 86 % 10 minutes ago is a drop of 6 only
        sample(40, 95)
        sample(10, 86)
        level(80)
        assertFalse(runBlocking(Dispatchers.IO) { BatteryCleaner().isSatisfied(null) })

        // a drop of 10 within the window: satisfied, the drop is shown and the samples cleared
        level(76)
        val reminder = BatteryCleaner()
        assertTrue(runBlocking(Dispatchers.IO) { reminder.isSatisfied(null) })
        assertEquals("10", reminder.step.footer)
        assertEquals(0, runBlocking(Dispatchers.IO) { dao.getAll().size })
    }
}
