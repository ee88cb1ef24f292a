/*
 * Declares a version 1 Room database over KnowledgeEntry rows that exposes a TipDao. Its companion
 * keeps a decoded name and an instance slot.
 */
package com.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.action.KnowledgeEntry
import app.binding.dao.TipDao
import app.util.text.codec.core.StringDecoder

@Database(
    entities = [KnowledgeEntry::class],
    version = 1,
    exportSchema = false
)
abstract class TipDatabase : RoomDatabase() {
    abstract fun getTipDao(): TipDao

    companion object {
        private val DATABASE_NAME = StringDecoder.decode(byteArrayOf(), 182)
        /**
         * JvmField turns instance into a plain static field for Java callers, with no getter and
         * no locking.
         */
        @JvmField
        var instance: TipDatabase? = null
    }
}
