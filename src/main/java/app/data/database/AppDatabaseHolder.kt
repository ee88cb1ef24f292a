/*
 * Holds process-wide singletons: a Gson instance, a key-value store opened at first access with a
 * decoded name, and a Room database that is built lazily. Each read of adDao or commonDao goes
 * through the synchronized lazy value, so the database is created once, from the application
 * context, the first time a DAO is needed.
 */
package app.data.database

import android.content.Context
import androidx.room.Room
import app.cache.dao2.AdPreDao
import app.cache.dao2.EventDao
import app.cache.dao2.Migration1To2
import app.cache.dao2.Migration2To3
import app.db.DelegatingStore
import app.db.KeyValueStore
import app.runtime.AppHelper
import com.app.database.AdCommonDatabase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.util.text.StringDecoder2
import app.core.strings.codec.base.StringDecoder

/**
 * 数据库持有者
 * 提供数据库实例和相关 DAO
 */
internal object AppDatabaseHolder {

    /** Gson 实例 */
    val gson: Gson = GsonBuilder().create()

    /** 键值配置存储 */
    val dbConfig: KeyValueStore = DelegatingStore.getInstance().edit(StringDecoder.decode(byteArrayOf(), 115))

    /** 延迟初始化数据库实例 */
    private val databaseLazy = lazy { buildDatabase(ApplicationContextWrapper(AppHelper.context)) }

    /** 数据库实例 */
    private val database: AdCommonDatabase get() = databaseLazy.value

    /**
     * 广告 DAO
     */
    val adDao: AdPreDao
        get() = database.adDao()

    /**
     * 通用事件 DAO
     * 用于事件记录和事件属性存储
     */
    val commonDao: EventDao
        get() = database.commonDao()

    /**
     * 构建数据库实例
     */
    private fun buildDatabase(context: Context): AdCommonDatabase {
        // Room chains the registered migrations, so an older file moves step by step from 1 to 2
        // and then from 2 to 3; the file name is decoded when the database is built.
        return Room
            .databaseBuilder( // Room 构建器
                context, AdCommonDatabase::class.java, StringDecoder2.decode(byteArrayOf(), 226)
            )
            .addMigrations(Migration1To2())
            .addMigrations(Migration2To3())
            .build()
    }
}
