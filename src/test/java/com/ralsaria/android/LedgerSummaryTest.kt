/*
 * Checks LedgerSummary against records kept as JSON under one key in KvStore, with MMKV
 * initialised before each test. One test seeds a record, adds a second through addRecord, checks
 * that it was written into the JSON, and reloads. The other seeds raw JSON for two months and
 * checks that the live data keeps only the current month while getRecords keeps both.
 */
package com.ralsaria.android

import app.image.cache.entry.PurchaseRecord
import app.core.BaseViewModel.StringDecoder.StringDecoder.StringDecoder
import app.util3.JsonUtil
import app.util3.KvStore
import app.util3.LedgerSummary
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Job 28: the account book keeps its records as JSON in the key-value store and sums them. */
@RunWith(RobolectricTestRunner::class)
class LedgerSummaryTest {
    /**
     * This is the month part of the current date, given to records so that loading treats them as
     * the current month.
     */
    private val month = LedgerSummary.currentDateParts()[1]
    private val key = StringDecoder.decode(byteArrayOf(), 101)

    private fun record(price: String, time: Long, month: String) =
        PurchaseRecord("food", BigDecimal(price), time, "day", "hour", "2024", month)

    @Before
    fun store() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun recordsAreSavedAsJsonAndSummed() {
        // The seed must exist before loadRecords, so that addRecord appends to the loaded list
        // rather than to an empty one.
        KvStore.putString(key, JsonUtil.toJson8(listOf(record("12.5", 1, month))))
        LedgerSummary.loadRecords()
        LedgerSummary.addRecord(record("7.5", 2, month))
        val json = KvStore.getString(key)!!
        assertTrue(json, json.contains("\"price\":7.5"))
        LedgerSummary.loadRecords()
        val shown = LedgerSummary.getRecordsLiveData().value!!
        // The shown list is newest first, timestamp 2 before 1. The sum is 12.5 + 7.5 = 20.0, and
        // BigDecimal equality also compares scale, so "20.0" must match and "20" would not.
        assertEquals(listOf(2L, 1L), shown.map { it.timestamp })
        assertEquals(BigDecimal("20.0"), LedgerSummary.sumAmounts(shown))
    }

    @Test
    fun loadingListsOnlyTheCurrentMonth() {
        KvStore.putString(key, "[{\"code\":\"a\",\"price\":3,\"timestamp\":5,\"currency\":\"d\",\"region\":\"h\"," +
            "\"label\":\"y\",\"note\":\"$month\"},{\"code\":\"b\",\"price\":4,\"timestamp\":6,\"currency\":\"d\"," +
            "\"region\":\"h\",\"label\":\"y\",\"note\":\"0\"}]")
        LedgerSummary.loadRecords()
        assertEquals(listOf("a"), LedgerSummary.getRecordsLiveData().value!!.map { it.code })
        // Record "b" carries note "0", not the current month, so it is missing from the live data,
        // yet getRecords still holds both.
        assertEquals(2, LedgerSummary.getRecords().size)
    }
}
