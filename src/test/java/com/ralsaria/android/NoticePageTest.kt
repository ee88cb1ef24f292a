package com.ralsaria.android

import android.content.Intent
import android.widget.TextView
import com.ralsaria.databinding.NoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 46, the notice page that the swipe clean-up opens: it opens on its binding, shows the empty text without a notice, and closes. */
@RunWith(RobolectricTestRunner::class)
class NoticePageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(NoticeActivity::class.java, intent).setup().get()

    @Test
    fun opensWithTheEmptyTextWithoutANoticeAndCloses() {
        // a notice from its caller, the swipe clean-up, is shown in SwipeCleanUpTest
        val empty = open(Intent(app, NoticeActivity::class.java))
        assertEquals(app.getString(R.string.notice_content_empty),
            empty.findViewById<TextView>(R.id.content_text).text.toString())
        empty.findViewById<android.view.View>(R.id.back_image).performClick()
        assertTrue(empty.isFinishing)

        val again = open(Intent(app, NoticeActivity::class.java))
        again.findViewById<android.view.View>(R.id.action_button).performClick()
        assertTrue(again.isFinishing)
    }
}
