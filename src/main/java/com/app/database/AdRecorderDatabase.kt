/*
 * Declares a Room database at schema version 1 over the AdRecord table and exposes its
 * AdRecordDao. Its companion holds a decoded name, a cached instance slot and a decoded tag.
 */
package com.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.dao.AdRecord
import app.cache.dao.AdRecordDao
import com.q.text.StringDecoder

@Database(
    entities = [AdRecord::class],
    version = 1, exportSchema = false
)
abstract class AdRecorderDatabase : RoomDatabase() {

    /**
     * Room generates the body, so callers get the DAO from a built instance of this database.
     */
    abstract fun adRecorderDao(): AdRecordDao

    companion object {
        private val DB_NAME = StringDecoder.decode(byteArrayOf(), 176)
        private var instance: AdRecorderDatabase? = null

        private val TAG = app.util.text.codec.core.StringDecoder.decode(byteArrayOf(), 161)

    }
}
