/*
 * Upgrades the schema from version 2 to 3 by running two SQL statements, decoded at runtime, in
 * order.
 */
package app.cache.dao2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.strings.codec.base.StringDecoder

/**
 * 数据库版本迁移 (2 -> 3)
 */
class Migration2To3 : Migration(2, 3) {
    /**
     * Any exception from either statement stops the upgrade.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 198))
        database.execSQL(StringDecoder.decode(byteArrayOf(), 32))
    }
}
