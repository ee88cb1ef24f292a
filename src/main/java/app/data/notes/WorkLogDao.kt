package app.data.notes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Work log access for [NoteEntity] (table `NoteEntity`), newest first.
 */
@Dao
interface WorkLogDao {
    @Insert
    fun insert(entity: NoteEntity)

    /** The most recent note, or null when there is none. */
    @Query("SELECT * FROM NoteEntity ORDER BY noteId DESC LIMIT 1")
    fun getLatestLog(): NoteEntity?

    /** A page of notes from [offset] on, newest first. */
    @Query("SELECT * FROM NoteEntity ORDER BY noteId DESC LIMIT $PAGE_SIZE OFFSET :offset")
    fun getRecentLogs(offset: Int): List<NoteEntity>

    companion object {
        const val PAGE_SIZE = 20
    }
}
