/*
 * Holds a Room database over AlarmClock rows, built once per process by init and then shared
 * through instance. When Room first creates the database file, the create callback submits
 * ItemListLoader.INSTANCE to a one-thread pool, so that work runs off the caller's thread after
 * the schema exists.
 */
package com.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.alarm.AlarmClock
import app.alarm.dao.AlarmClockDao
import app.alarm.db.ItemListLoader
import app.encoding.TextDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(
    entities = [AlarmClock::class],
    version = 1,
    exportSchema = false,
)
abstract class AlarmDatabase : RoomDatabase() {

    abstract val alarmDao: AlarmClockDao

    companion object {

        @JvmField
        var instance: AlarmDatabase? = null

        private val DATABASE_NAME = TextDecoder.decode(byteArrayOf(), 59)

        private val mDBPool: ExecutorService by lazy { Executors.newFixedThreadPool(1) }

        @JvmStatic
        fun init(context: Context): AlarmDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AlarmDatabase::class.java, DATABASE_NAME)
                .addCallback(Callbacks.CreateCallback).allowMainThreadQueries().build().also { instance = it }
        }

    }

    object Callbacks {
        /**
         * 数据库首次创建时，在后台线程池中提交任务
         */
        object CreateCallback : RoomDatabase.Callback() {
            override fun onCreate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                mDBPool.submit(ItemListLoader.INSTANCE)
            }
        }
    }
}
