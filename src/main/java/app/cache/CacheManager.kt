/*
 * Provides a key-value store backed by a Room database, with typed put and get methods that run
 * synchronously on the caller's thread. The two nested wrappers, CoroutineCache and RxCache,
 * forward the same calls onto IO threads. Every write builds a fresh KvItem, stamps it with the
 * current time and passes it to the DAO's upsert. Every read goes through findByKey and falls back
 * to a default when nothing comes back. The database and DAO are created lazily on first use, so
 * AppContextHolder must already hold the application by then. Arbitrary objects are stored as
 * text, either as they are or as Gson JSON.
 */
package app.cache

import android.content.Context
import androidx.room.Room
import app.base.framework.AppContextHolder
import app.util2.StringHelper
import com.app.database.KvDatabase
import com.google.gson.Gson
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object CacheManager {
    /** The object itself, as callers name it. */
    val instance: CacheManager get() = this


    /**
     * Stringify any cacheable value.
     *  - If [value] is already a [CharSequence] → [toString] it directly.
     *  - Otherwise → convert via Gson (POJO, List, Map, etc.).
     */
    fun putObject(key: String, value: Any): KvItem {
        val text = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)       // POJOs / collections / maps
        }
        // The value is stored through putString, so it can only be read back as text via
        // getString, and turning the JSON back into an object is up to the caller. A CharSequence
        // is kept as it is, without the quotes Gson would add, so "abc" is stored as abc.
        return putString(key, text)
    }

    @JvmField
    val cacheName: String = StringDecoder.decode(byteArrayOf(), 87)

    // Joins the parts with ':'; the third part is only appended when it is not null or empty
    @JvmStatic
    inline fun makeKey(plain: String, cacheName: String, algo: String? = null): String = when {
        algo.isNullOrEmpty() -> StringHelper.concatCharBetween(plain, ':', cacheName)
        else -> "$plain:$cacheName:$algo"
    }

    /**
     * Keeps only the lowest byte of hashCode, so there are just 256 possible results, each two
     * lowercase hex characters. For example, "a" has hashCode 97, which is 0x61, giving "61".
     */
    @JvmStatic
    fun hexHash(plain: String): String = plain.hashCode().let {
        val filteredHash = it shr 0 and 0xff
        val xxx = byteArrayOf(filteredHash.toByte())
        xxx.toByteString().hex()
    }
    
    /**
     * This getter is evaluated on each access and the result is not cached; the database builder
     * is its only reader.
     */
    private  inline val context: Context
        get() = AppContextHolder.getApplication()

    /**
     * The database is built only on the first access to dao. Multi-instance invalidation lets
     * other instances of the same database see changes made through this one. Migration 1 to 2 is
     * applied when an older file is opened. The builder does not allow main-thread queries, so
     * Room rejects sync calls made from the main thread.
     */
    private val database: KvDatabase by lazy {
        Room.databaseBuilder(
            context,
            KvDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 81)
        )
        .enableMultiInstanceInvalidation()
        .addMigrations(KvMigration1To2())
        .build()
    }

    /**
     * This is the single DAO shared by all sync methods, and through them by both wrappers.
     */
    val dao: KvDao by lazy { database.kvDao() }

    // Sync methods
    fun putInt(key: String, value: Int): KvItem {
        // The item holds only the key and the new value. Both timestamps are set to the same now,
        // so the item carries no creation time from an earlier row with this key.
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.apply {
            setInt(value)
            setCreateTime(now)
            setUpdateTime(now)
        }
        // The write happens before the item is returned, so the caller receives exactly what was
        // handed to the DAO.
        dao.upsert(item)
        return item
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        // The default is returned when no row exists or when asInt gives null.
        return dao.findByKey(key)?.asInt() ?: defaultValue
    }

    fun putLong(key: String, value: Long): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.apply {
            setLong(value)
            setCreateTime(now)
            setUpdateTime(now)
        }
        dao.upsert(item)
        return item
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return dao.findByKey(key)?.asLong() ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.apply {
            setBoolean(value)
            setCreateTime(now)
            setUpdateTime(now)
        }
        dao.upsert(item)
        return item
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return dao.findByKey(key)?.asBoolean() ?: defaultValue
    }

    fun putString(key: String, value: String): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.apply {
            setString(value)
            setCreateTime(now)
            setUpdateTime(now)
        }
        dao.upsert(item)
        return item
    }

    fun getString(key: String): String {
        // A missing key and a stored empty string both yield "", so use getEntry when the
        // difference matters.
        return dao.findByKey(key)?.asString() ?: ""
    }

    fun getEntry(key: String): KvItem? {
        return dao.findByKey(key)
    }

    fun remove(key: String): Boolean {
        // The item passed to delete carries only the key. The result is true only if the DAO
        // reports that at least one row was deleted.
        return dao.delete(KvItem(key)) > 0
    }

    // Coroutine-based methods
    class CoroutineCache {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        /**
         * This job becomes the parent of every block run through context, so cancelling it cancels
         * calls that are still in flight.
         */
        private val job: CompletableJob = Job()
        private val context: CoroutineContext = dispatcher + job
        private val scope = CoroutineScope(context)

        suspend fun putInt(key: String, value: Int): KvItem {
            // Each method in this class is a thin switch onto Dispatchers.IO that calls the sync
            // method of the same name, and any exceptions propagate to the suspending caller.
            return withContext(context) { CacheManager.putInt(key, value) }
        }

        suspend fun getInt(key: String, defaultValue: Int = 0): Int {
            return withContext(context) { CacheManager.getInt(key, defaultValue) }
        }

        suspend fun putLong(key: String, value: Long): KvItem {
            return withContext(context) { CacheManager.putLong(key, value) }
        }

        suspend fun getLong(key: String, defaultValue: Long = 0): Long {
            return withContext(context) { CacheManager.getLong(key, defaultValue) }
        }

        suspend fun putBoolean(key: String, value: Boolean): KvItem {
            return withContext(context) { CacheManager.putBoolean(key, value) }
        }

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return withContext(context) { CacheManager.getBoolean(key, defaultValue) }
        }

        suspend fun putString(key: String, value: String): KvItem {
            return withContext(context) { CacheManager.putString(key, value) }
        }

        suspend fun getString(key: String): String {
            return withContext(context) { CacheManager.getString(key) }
        }

        suspend fun putObject(key: String, value: Any): KvItem {
            return withContext(context) { CacheManager.putObject(key, value) }
        }

        suspend fun getEntry(key: String): KvItem? {
            return withContext(context) { CacheManager.getEntry(key) }
        }

        suspend fun remove(key: String): Boolean {
            return withContext(context) { CacheManager.remove(key) }
        }
    }

    // RxJava-based methods
    class RxCache {
        /**
         * Each access returns RxJava's shared IO scheduler.
         */
        private val ioScheduler: Scheduler
            get() = Schedulers.io()

        fun putInt(key: String, value: Int): Single<KvItem> {
            // fromCallable defers the database work until subscription, and subscribeOn runs it on
            // the IO scheduler. The same pattern applies to every other Single method in this
            // class.
            return Single.fromCallable { CacheManager.putInt(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getInt(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable { CacheManager.getInt(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun putLong(key: String, value: Long): Single<KvItem> {
            return Single.fromCallable { CacheManager.putLong(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getLong(key: String, defaultValue: Long = 0): Single<Long> {
            return Single.fromCallable { CacheManager.getLong(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun putBoolean(key: String, value: Boolean): Single<KvItem> {
            return Single.fromCallable { CacheManager.putBoolean(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getBoolean(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable { CacheManager.getBoolean(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun putString(key: String, value: String): Single<KvItem> {
            return Single.fromCallable { CacheManager.putString(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getString(key: String): Single<String> {
            return Single.fromCallable { CacheManager.getString(key) }
                .subscribeOn(ioScheduler)
        }

        fun putObject(key: String, value: Any): Single<KvItem> {
            return Single.fromCallable { CacheManager.putObject(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getEntry(key: String): Maybe<KvItem> {
            // A Maybe cannot emit null, so a missing entry completes empty instead. An exception
            // thrown by getEntry inside create is delivered to the subscriber as onError.
            return Maybe.create<KvItem> { emitter ->
                val result = CacheManager.getEntry(key)
                // If the subscriber has already disposed, the result is dropped without signalling
                // anything.
                if (!emitter.isDisposed) {
                    if (result != null) {
                        emitter.onSuccess(result)
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler)
        }

        fun remove(key: String): Single<Boolean> {
            return Single.fromCallable { CacheManager.remove(key) }
                .subscribeOn(ioScheduler)
        }
    }

    // Lazy initialization for RxCache and CoroutineCache
    val rxCache: RxCache by lazy { RxCache() }
    /**
     * Like rxCache, this lazy property creates one shared instance on first access, and getRx
     * returns that same RxCache.
     */
    val coroutineCache: CoroutineCache by lazy { CoroutineCache() }
     /**
      * The Gson instance is fetched from the provider on every use, and only putObject uses it.
      */
     private inline val gson: Gson
        get() = AppContextHolder.provider.gson
    // Exposes RxCache through a method
    fun getRx(): RxCache = rxCache
}
