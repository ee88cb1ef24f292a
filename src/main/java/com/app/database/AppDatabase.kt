/*
 * Room database over the cleaning records and their version records, opened once per process as
 * clean.db and shared through getInstance.
 */
package com.app.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.framework.AppContextHolder
import app.cache.entity.CleanRecord
import app.cache.entity.VersionEntity
import app.database.dao.JunkDao
import app.database.dao.VersionDao

/** The junk-rule database (`CleanDB` records and their `versionDB` versions) that ItemRepository reads. */
@Database(
    entities = [CleanRecord::class, VersionEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun junkDbDao(): JunkDao

    abstract fun junkVersionDao(): VersionDao

    companion object {

        /**
         * Built on first use from the application context, so AppContextHolder must hold the
         * application before the first getInstance call.
         */
        private val database: AppDatabase by lazy {
            Room.databaseBuilder(AppContextHolder.application.applicationContext, AppDatabase::class.java, "clean.db")
                .build()
        }

        @JvmStatic
        fun getInstance(): AppDatabase = database
    }
}
