/*
 * Stores a purchase record through LedgerSummary in the way the entry screen does, then opens
 * RecordListFragment in a bare activity. It checks that the empty view is hidden, that the record
 * appears in one of the adapter's groups, and that the title shows the sum of the records in the
 * LiveData.
 */
package com.ralsaria.android

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.app.AppHolder
import app.image.cache.entry.PurchaseRecord
import app.ui.orders.detail.RecordListFragment
import app.util3.LedgerSummary
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Job 28, the account book: an entry stored as the entry screen stores it is listed with the month's total. */
@RunWith(RobolectricTestRunner::class)
class RecordListTest {
    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        AppStart.behindTheWall(app)
    }

    private fun open(): RecordListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = RecordListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains posted work so the fragment's data has arrived before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun anEntryIsListedWithTheTotal() {
        val parts = LedgerSummary.currentDateParts()
        // Records are loaded before the new one is added.
        LedgerSummary.loadRecords()
        // The date fields come from the current date parts, so the record falls in the listed
        // month; 424242 is a marker timestamp searched for below.
        LedgerSummary.addRecord(PurchaseRecord("food", BigDecimal("12.5"), 424242L, parts[2], "9", parts[0], parts[1]))
        val fragment = open()
        val binding = fragment.binding
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.emptyView.visibility)
        @Suppress("UNCHECKED_CAST")
        val groups = (binding.groupList.adapter as BaseQuickAdapter<*, *>).data as List<Pair<String, List<PurchaseRecord>>>
        assertTrue(groups.any { group -> group.second.any { it.timestamp == 424242L } })
        val shown = LedgerSummary.getRecordsLiveData().value!!
        // The sum goes through Double before toString, e.g. BigDecimal 12.5 becomes "12.5".
        assertEquals(LedgerSummary.sumAmounts(shown).toDouble().toString(), binding.titleView.text.toString())
    }
}
