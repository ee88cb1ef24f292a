package com.ralsaria.android

import android.os.Looper
import app.background.scheduler.BackgroundWorker
import app.mediation.core.ads.loader.RuleException
import app.stream.state.StateHolder
import app.ui.work.SyncWorker
import app.web.ui.AppSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task-session worker: a state added for a listed scope starts SyncWorker, which posts the scope
 * of the state in force while the session is on; a state of a scope not listed is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    private val session = RuleException.instance

    @After
    fun stop() {
        BackgroundWorker.cancel(SyncWorker::class.java)
        session.removeByIndex(1)
        session.setEnabled(false)
    }

    @Test
    fun aListedStatePostsItsScope() {
        session.setEnabled(true).setNames(listOf("page")).setTimeoutMs(50)
        assertFalse(session.addState(StateHolder(2, AppSession("other"))))
        session.addState(StateHolder(1, AppSession("page")))
        var posted: String? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            posted = session.messageLiveData.value
            if (posted != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals("page", posted)
    }
}
