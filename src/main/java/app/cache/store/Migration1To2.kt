/*
 * Moves the Room schema from version 1 to 2 by running one SQL statement produced by
 * StringDecoder.
 */
package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.q.bdo.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 218))
    }
}
