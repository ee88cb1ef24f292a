package app.data.notes

import androidx.room.Room
import app.base.framework.AppContextHolder
import com.app.database.WorkDatabase
import com.app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NoteRepository {

    /**
     * Create a Room database instance for storing notes.
     * The database is configured to support multi-instance invalidation and destructive migrations.
     */
    private val database by lazy {
        Room
            .databaseBuilder(
                AppContextHolder.getApplication(),
                WorkDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 13),
            ).enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Insert a note into the database on the IO dispatcher.
     */
    suspend fun insertNote(entity: NoteEntity) {
        withContext(Dispatchers.IO) {
            database.workDao().insert(entity)
        }
    }

    /**
     * Retrieve the latest note from the database.
     * @return The most recent NoteEntity.
     */
    suspend fun getAllNotes() = withContext(Dispatchers.IO) { database.workDao().getLatestLog() }

    /**
     * Retrieve a page of notes from the database.
     * @param page The page number.
     * @param pageSize The number of notes per page.
     * @return A list of NoteEntity objects for the specified page.
     */
    suspend fun getNotesPage(page: Int, pageSize: Int) =
        withContext(Dispatchers.IO) {
            val offset = page * pageSize
            database.workDao().getRecentLogs(offset)
        }
}
