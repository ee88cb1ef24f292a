package com.ralsaria.android

import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import app.data.notes.NoteEntity
import app.data.notes.NoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 29: notes of the work log stored through NoteRepository in WorkDatabase and read back newest first, by page. */
@RunWith(RobolectricTestRunner::class)
class WorkDatabaseTest {

    @Test
    fun notesAreReadBackNewestFirstByPage() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        // the repository's database binds Room's invalidation service: here it is bound in-process
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        assertNull(NoteRepository.getAllNotes())
        repeat(25) { NoteRepository.insertNote(NoteEntity().apply { name = "n$it" }) }
        assertEquals("n24", NoteRepository.getAllNotes()!!.name)
        assertEquals(20, NoteRepository.getNotesPage(0, 20).size)
        assertEquals(listOf("n4", "n3", "n2", "n1", "n0"), NoteRepository.getNotesPage(1, 20).map { it.name })
    }
}
