/*
 * Opens a fresh in-memory KvDatabase for each test, allowing main-thread queries, and closes it
 * afterwards. It checks that kvDao().upsert on an existing key replaces the text and updatedAt but
 * keeps the first createdAt, leaving one row.
 */
package com.ralsaria.android

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.cache.KvItem
import com.app.database.KvDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The `kvlite` cache (weather and location job) through the Room code that kapt makes for KvDatabase. */
@RunWith(RobolectricTestRunner::class)
class KvDatabaseTest {
    private lateinit var db: KvDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), KvDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun upsertKeepsTheFirstCreationTime() {
        val dao = db.kvDao()
        assertNull(dao.findByKey("city"))
        dao.upsert(KvItem("city", text = "a", createdAt = 100, updatedAt = 100))
        // This second upsert carries createdAt 500, yet the stored 100 must survive, while text
        // becomes "b" and updatedAt becomes 500.
        dao.upsert(KvItem("city", text = "b", createdAt = 500, updatedAt = 500))
        val item = dao.findByKey("city")!!
        assertEquals("b", item.text)
        assertEquals(100L, item.createdAt)
        assertEquals(500L, item.updatedAt)
        // A count of 1 shows that the second upsert updated the existing row instead of adding
        // one.
        assertEquals(1, dao.count())
    }
}
