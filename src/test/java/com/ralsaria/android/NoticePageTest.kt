/*
 * Opens NoticeActivity once with no extras and once with two extras under keys from StringCipher.
 * It checks the content text for each and checks that the back image and the action button each
 * finish their page.
 */
package com.ralsaria.android

import android.content.Intent
import android.widget.TextView
import com.ralsaria.databinding.NoticeActivity
import lib.security.string.codec.impl.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 46, the orphan notice page: it opens on its binding, shows a notice from its extras or the empty text, and closes. */
@RunWith(RobolectricTestRunner::class)
class NoticePageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(NoticeActivity::class.java, intent).setup().get()

    @Test
    fun showsTheNoticeFromItsExtrasOrTheEmptyText() {
        val empty = open(Intent(app, NoticeActivity::class.java))
        assertEquals(app.getString(R.string.notice_content_empty),
            empty.findViewById<TextView>(R.id.content_text).text.toString())

        // An int of 3 and a timestamp in milliseconds go under two decoded keys.
        val notice = open(Intent(app, NoticeActivity::class.java)
            .putExtra(StringCipher.decode(byteArrayOf(), 41), 3)
            .putExtra(StringCipher.decode(byteArrayOf(), 146), 1_700_000_000_000L))
        // A text starting with "3 " shows that the int extra leads the shown notice.
        assertTrue(notice.findViewById<TextView>(R.id.content_text).text.startsWith("3 "))

        notice.findViewById<android.view.View>(R.id.back_image).performClick()
        assertTrue(notice.isFinishing)
        // The action button is checked on the other page, so each close path finishes its own
        // activity.
        empty.findViewById<android.view.View>(R.id.action_button).performClick()
        assertTrue(empty.isFinishing)
    }
}
