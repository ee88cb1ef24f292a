/*
 * Opens BlessingCopyFragment with a category placed in TimedCache under the key the screen reads,
 * then waits for its list model to fill from TipDatabase. For category "tip 2" the list must hold
 * only the tip "text 2" under a title starting with the category. A tap on the item's summary view
 * must flip that tip's selected flag. An unknown category must list nothing. close shuts the
 * database after each test and nulls its instance, so the next test opens it afresh.
 */
package com.ralsaria.android

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.app.AppHolder
import app.cache.timed.TimedCache
import app.data.model.SelectableTip
import android.widget.TextView
import app.support.text.codec.core.StringDecoder
import app.ui.copywriting.BlessingCopyFragment
import com.app.database.TipDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 26, blessing texts and tips: the category a copywriting item hands over is read by the
 * blessing screen, which lists that category's tips from the seeded tip database.
 */
@RunWith(RobolectricTestRunner::class)
class BlessingCopyTest {
    @After
    fun close() {
        // The database instance is static; without closing and nulling it, the next test would
        // reuse this connection.
        TipDatabase.instance?.close()
        TipDatabase.instance = null
    }

    private fun open(category: String): BlessingCopyFragment {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // as FragmentItemClickListener hands the chosen category over
        TimedCache.instance.put(StringDecoder.decode(byteArrayOf(), 239), category)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = BlessingCopyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds, and then returns whatever the
     * list holds, possibly empty, instead of failing.
     */
    private fun awaitItems(fragment: BlessingCopyFragment): List<Any> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.listModel.data.isNotEmpty()) return fragment.listModel.data
            Thread.sleep(20)
        }
        return fragment.listModel.data
    }

    @Test
    fun theCategorysTipsAreListedAndAnItemExpands() {
        val fragment = open("tip 2")
        // A cast failure here means the list model held something other than SelectableTip.
        val tips = awaitItems(fragment).map { it as SelectableTip }
        assertEquals(listOf("text 2"), tips.map { it.tip.text })
        assertTrue(fragment.binding.txtTitle.text.startsWith("tip 2"))

        // the item shows the tip; a tap on its toggle flips its expanded state
        val list = fragment.binding.list
        // Measuring and laying out the list by hand at 1080 by 1920 makes it bind its first view
        // holder, so the item's views can be read.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("text 2", item.findViewById<TextView>(R.id.label).text.toString())
        // The flag is read before the click, so the check holds whichever state the item starts
        // in.
        val selected = tips[0].selected
        item.findViewById<View>(R.id.summary).performClick()
        assertEquals(!selected, tips[0].selected)
    }

    @Test
    fun aCategoryWithoutTipsListsNothing() {
        val fragment = open("no such category")
        // With no condition to await, the looper is drained 20 times with 20 ms sleeps, about 400
        // ms, before checking that the list stayed empty.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, fragment.listModel.data.size)
    }
}
