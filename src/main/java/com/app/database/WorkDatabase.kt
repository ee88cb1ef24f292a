/*
 * Declares a version 1 Room database over NoteEntity rows that exposes a WorkLogDao.
 */
package com.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.notes.NoteEntity
import app.data.notes.WorkLogDao
import com.q.text.StringDecoder

@Database(entities = [ NoteEntity::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao
    companion object {
        /**
         * JvmField publishes the decoded name as a static field that Java code reads directly.
         */
        @JvmField
        val databaseName = StringDecoder.decode(byteArrayOf(), 128)
    }
}
