/*
 * Upgrades the schema from version 1 to 2 by running two SQL statements, decoded at runtime, in
 * order.
 */
package app.cache.dao2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.strings.codec.base.StringDecoder

/**
 * 数据库版本迁移 (1 -> 2)
 */
class Migration1To2 : Migration(1, 2) {
    /**
     * Any exception from either statement stops the upgrade.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 70))
        database.execSQL(StringDecoder.decode(byteArrayOf(), 115))
    }
}
