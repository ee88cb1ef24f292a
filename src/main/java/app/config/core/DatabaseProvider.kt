/*
 * Builds a single Room MainDatabase on first use from the application context that SessionManager
 * holds, and hands out its DAOs along with the coroutine scope and dispatcher that SessionManager
 * supplies for storage work. Nothing opens until a DAO getter is first read, so SessionManager
 * must be ready by then.
 */
package app.config.core

import android.content.Context
import androidx.room.Room
import app.analytics.dispatch.SessionManager
import app.cache.store.EventDao
import app.cache.store.Migration1To2
import app.cache.store.Migration2To3
import app.cache.store.StaticPropDao
import app.cache.store.UserDao
import app.strings.ByteStringDecoder
import com.app.database.MainDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

object DatabaseProvider {
    /**
     * lazy uses its default synchronized mode, so concurrent first reads still build only one
     * database.
     */
    private val databaseLazy = lazy {
        createDatabase(SessionManager.getInstance().appContext)
    }
    private val database: MainDatabase
        get() = databaseLazy.value
    val eventDao: EventDao get() = database.eventDao()
    val userDao: UserDao get() = database.userDao()
    val staticPropsDao: StaticPropDao get() = database.staticPropsDao()
    fun getScope(): CoroutineScope = SessionManager.getInstance().storeScope
    fun getDispatcher(): CoroutineDispatcher = SessionManager.getInstance().sessionStore.dispatcher
    /**
     * Registers the 1-to-2 and 2-to-3 migrations so that older database files upgrade when they
     * open.
     */
    private fun createDatabase(context: Context): MainDatabase = Room.databaseBuilder(
        context, MainDatabase::class.java, ByteStringDecoder.decode(byteArrayOf(), 172)
    ).addMigrations(Migration1To2()).addMigrations(Migration2To3()).build()
}
