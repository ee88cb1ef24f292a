/*
 * Defines a version 2 Room database over SceneBatteryData and builds it lazily as a single shared
 * instance. getInstance returns the cached database or builds one through Room.databaseBuilder.
 * The build registers the version 1 to 2 migration, so an existing version 1 file is upgraded in
 * place instead of failing to open.
 */
package com.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.catalog.model.SceneBatteryData
import app.catalog.model.SceneBatteryDao
import app.util.text.codec.core.StringDecoder

@Database(
    entities = [SceneBatteryData::class],
    version = 2, exportSchema = false
)
abstract class BatteryDatabase : RoomDatabase() {

    abstract fun batteryDao(): SceneBatteryDao

    companion object {
        private val DB_NAME = StringDecoder.decode(byteArrayOf(), 84)
        private var instance: BatteryDatabase? = null

        // Schema upgrade from version 1 to version 2
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs three decoded SQL statements in order on the open database; Room calls this
            // when it opens a file still at version 1.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(com.q.text.StringDecoder.decode(byteArrayOf(), 147))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 214))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 64))
            }
        }

        /**
         * Synchronized on the companion, so two threads calling at once cannot each build and
         * cache a separate database.
         */
        @Synchronized
        fun getInstance(context: Context): BatteryDatabase {
            return instance ?: buildDatabase(context).also { instance = it }
        }

        fun getMigration(): Migration {
            return MIGRATION_1_2
        }

        /**
         * The file name passed to the builder comes from its own decode call, not from DB_NAME.
         */
        private fun buildDatabase(context: Context): BatteryDatabase {
            return Room.databaseBuilder(
                context,
                BatteryDatabase::class.java,
                com.q.text.StringDecoder.decode(byteArrayOf(), 122)
            )
                .addMigrations(getMigration())
                .build()
        }
    }
}
