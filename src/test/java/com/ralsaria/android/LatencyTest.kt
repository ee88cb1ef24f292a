package com.ralsaria.android

import android.os.Looper
import app.core.util.ShellRunner
import app.loader.viewmodel.LoadViewModel
import app.model2.RankedItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * Function 19, the latency page: each host of the list is pinged in turn and the progress reaches 100 once
 * all are done; the ping command is a hidden string (the wall), so no host answers and each row is marked
 * measured without a round trip. The shell run reads the command's output while it runs, so a long
 * one does not stop it.
 */
@RunWith(RobolectricTestRunner::class)
class LatencyTest {

    @Test
    fun eachHostIsMeasuredInTurnUntilTheProgressIsFull() {
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
        val model = LoadViewModel()
        val items = model.loadDefaultItems()
        assertEquals(4, items.size)
        model.startLoading(items)
        val end = System.currentTimeMillis() + 10_000
        while (model.getProgress().value != 100 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(100, model.getProgress().value)
        assertTrue(model.getItems().value!!.all { it.mode == RankedItem.LEVEL_MEDIUM && it.priority == -1 })
    }

    @Test
    fun aCommandWithMoreOutputThanThePipeHoldsStillEnds() {
        val run = thread { ShellRunner.execute("seq 1 200000") }
        run.join(10_000)
        assertFalse(run.isAlive)
    }
}
