/*
 * Opens TipDatabase through Room from a copy of the raw resource s4v, then checks
 * findByTitleAndType. The pair (1, "tip 2") gives one row, whose text is "text 2". The pair (1,
 * "tip 3") gives an empty list.
 */
package com.ralsaria.android

import androidx.room.Room
import com.app.database.TipDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 26: the `tab_know` tips, seeded from raw/s4v, read by category (term) and type (level). */
@RunWith(RobolectricTestRunner::class)
class TipDatabaseTest {
    private lateinit var db: TipDatabase

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        // Room copies the s4v stream into the database file when that file does not exist yet.
        // allowMainThreadQueries lets the DAO calls below run on the test's own thread, which Room
        // otherwise refuses.
        db = Room.databaseBuilder(app, TipDatabase::class.java, "tips-test").allowMainThreadQueries()
            .createFromInputStream { app.resources.openRawResource(R.raw.s4v) }.build()
    }

    @After
    fun close() = db.close()

    @Test
    fun tipsOfACategoryComeFromTheSeededDatabase() {
        val tips = db.getTipDao().findByTitleAndType(1, "tip 2")
        assertEquals(listOf("text 2"), tips.map { it.text })
    }

    @Test
    fun aTypeOtherThanTheCategorysFindsNothing() {
        assertEquals(0, db.getTipDao().findByTitleAndType(1, "tip 3").size)
    }
}
