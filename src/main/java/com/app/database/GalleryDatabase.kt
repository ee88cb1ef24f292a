/*
 * Provides one lazily built Room database over RecycledItem rows, opened with the application
 * context from AppContextHolder. The first call to getDatabase or closeDatabase triggers the
 * build. fallbackToDestructiveMigration lets Room drop and recreate tables when the stored schema
 * version has no migration path.
 */
package com.app.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.framework.AppContextHolder
import app.encoding.TextDecoder
import app.recycle.model.RecycledItem
import app.recycled.dao.RecycledDao
import com.util.text.StringDecoder
import java.io.IOException

@Database(
    entities = [RecycledItem::class],
    version = 1,
    exportSchema = false
)
abstract class GalleryDatabase : RoomDatabase() {

    abstract fun galleryDao(): RecycledDao

    companion object {

        private val galleryDatabase: GalleryDatabase by lazy {
            buildDatabase()
        }

        private fun buildDatabase(): GalleryDatabase {
            return Room.databaseBuilder(
                AppContextHolder.application.applicationContext,
                GalleryDatabase::class.java,
                TextDecoder.decode(byteArrayOf(), 75)
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()

        }

        private fun getLazyDatabase(): GalleryDatabase {
            return galleryDatabase
        }

        private val DB_NAME = StringDecoder.decode(byteArrayOf(), 157)

        @Throws(IOException::class)
        fun closeDatabase() {
            // Closing goes through the same lazy value. Calling this before any getDatabase first
            // builds the database and then closes it, and later getDatabase calls return that
            // closed instance.
            getLazyDatabase().close()
        }

        fun getDatabase(): GalleryDatabase {
            return getLazyDatabase()
        }

    }
}
