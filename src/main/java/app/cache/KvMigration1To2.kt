/*
 * Runs a single SQL statement, produced at call time by StringDecoder.decode, as the whole
 * migration step.
 */
package app.cache

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.support.security.strings.codec.StringDecoder

/** 数据库结构迁移：v1 -> v2。 */
class KvMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 61))
    }
}
