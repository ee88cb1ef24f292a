/*
 * Holds one lazily built Room key-value database and exposes its DAO for typed reads and writes.
 * The first access to dao opens the database, and saves go through the DAO's upsert. The database
 * name comes from TextDecoder.
 */
package app.db

import androidx.room.Room
import app.data.database.AppDatabaseHolder
import app.state.AppGlobals
import app.util.text.codec.core.TextDecoder
import com.app.database.KeyValueDatabase
import com.q.bdo.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object KvRepository {

    /**
     * Multi-instance invalidation lets writes from other processes to the same database refresh
     * observers here. Migration1To2 upgrades files at schema version 1.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(
            AppGlobals.application,
            KeyValueDatabase::class.java,
            TextDecoder.decode(byteArrayOf(), 207)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }

    private val daoLazy = lazy { databaseLazy.value.kvDao() }

    private val holderLazy = lazy { RepositoryHolder() }
    private val scopeLazy = lazy { CoroutineScopeHolder() }

    init {
        // Decodes a string when the object is loaded; the result is not used.
        StringDecoder.decode(byteArrayOf(), 199)
    }

    val dao: KvDao
        get() = daoLazy.value

    val scopeHolder: CoroutineScopeHolder
        get() = scopeLazy.value

    /**
     * Runs on the calling thread; Room rejects it on the main thread because the builder does not
     * allow main-thread queries. A missing key gives default.
     */
    fun readLong(key: String, default: Long): Long {
        val entity = dao.findByKey(key)
        return entity?.longValue ?: default
    }

    /**
     * Returns null when no row has this key.
     */
    fun readString(key: String): String? = dao.findByKey(key)?.text

    /**
     * Because this is an upsert, overwriting a key keeps the row's first creation time.
     */
    fun saveLong(key: String, value: Long) {
        dao.upsert(KeyValueEntity(key, longValue = value))
    }

    /** Keeps [value] as its JSON text. */
    fun saveEntry(key: String, value: Any) {
        // Uses the shared Gson from AppDatabaseHolder; readString returns this JSON text.
        dao.upsert(KeyValueEntity(key, text = AppDatabaseHolder.gson.toJson(value)))
    }

    class RepositoryHolder
    /**
     * Coroutines started in scope run on the IO dispatcher under one plain Job, so cancelling job
     * cancels all of them, and a failing child cancels the whole scope.
     */
    class CoroutineScopeHolder {
        private val ioDispatcher = Dispatchers.IO
        private val job = Job()
        val context = ioDispatcher + job
        val scope = CoroutineScope(context)
    }
}
