/*
 * Builds WorkDatabase with Room under its own database name and checks the work DAO. getLatestLog
 * gives null on an empty table and afterwards the last note inserted. getRecentLogs pages the
 * notes newest first, starting at an offset. Each test opens the database in open and closes it in
 * close.
 */
package com.ralsaria.android

import androidx.room.Room
import app.data.notes.NoteEntity
import com.app.database.WorkDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 29: notes of the work log stored in WorkDatabase and read back newest first. */
@RunWith(RobolectricTestRunner::class)
class WorkDatabaseTest {
    private lateinit var db: WorkDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run on the test's thread, which Room otherwise
        // refuses.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WorkDatabase::class.java, WorkDatabase.databaseName)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    private fun note(name: String) = NoteEntity().apply { this.name = name }

    @Test
    fun aSavedNoteIsReadBackAsTheLatest() {
        assertNull(db.workDao().getLatestLog())
        db.workDao().insert(note("first"))
        db.workDao().insert(note("second"))
        assertEquals("second", db.workDao().getLatestLog()!!.name)
    }

    @Test
    fun pagesStartAtTheOffsetNewestFirst() {
        repeat(25) { db.workDao().insert(note("n$it")) }
        assertEquals(20, db.workDao().getRecentLogs(0).size)
        // The 25 notes n0 to n24 come back newest first. Offset 0 gives n24 down to n5, 20 rows
        // and so a full page. Offset 20 gives the last five, n4 down to n0.
        assertEquals(listOf("n4", "n3", "n2", "n1", "n0"), db.workDao().getRecentLogs(20).map { it.name })
    }
}
