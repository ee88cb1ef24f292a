/*
 * Moves the Room schema from version 2 to 3 with two SQL statements, from StringDecoder and then
 * TextDecoder, run in that order.
 */
package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.util.text.decode.TextDecoder
import com.q.bdo.StringDecoder

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 178))
        database.execSQL(TextDecoder.decode(byteArrayOf(), 141))
    }
}
