/*
 * Room database implementation that builds the SQLite open helper, creates and checks the schema
 * of one six-column table, and hands out a single lazily built key-value DAO. The open helper
 * delegate runs table creation on first creation, checks the on-disk table against an expected
 * description on open, and relays lifecycle events to the registered callbacks. Every SQL text and
 * name is produced at runtime by decoder calls rather than held as literals. clearAllTables and
 * kvDao are the entry points callers use once Room has called createOpenHelper.
 */
package com.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.text.decode.StringDecoder2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.util.text.codec.strings.StringDecoder;
import app.util2.StringHelper;
import app.cache.KvDao;
import app.cache.PageCacheDao;

public final class KvDatabase_Impl extends KvDatabase {
    /**
     * Volatile so the unsynchronized null check in kvDao sees a fully built instance published by
     * another thread.
     */
    private volatile KvDao _kvDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker is given no shadow tables and no views, only the
        // single decoded table name.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, StringDecoder.decode(new byte[]{}, 87));
    }

    @Override
    public void clearAllTables() {
        // Room forbids this blocking work on the main thread, so the call fails fast there instead
        // of stalling the UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            String decode = StringDecoder.decode(new byte[]{}, 247);
            writableDatabase.execSQL(decode);
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // failure path: clean up, then rethrow
            super.endTransaction();
            // The failure path runs the same cleanup as the success path below, then rethrows the
            // original Throwable so the caller still sees the error.
            writableDatabase.query(StringDecoder.decode(new byte[]{}, 152)).close();
            // The follow-up statement runs only when no enclosing transaction is still open after
            // this one has ended.
            if (!writableDatabase.inTransaction()) {
                String decode2 = StringDecoder.decode(new byte[]{}, 119);
                writableDatabase.execSQL(decode2);
            }
            throw e;
        }
        super.endTransaction();
        writableDatabase.query(StringDecoder2.decode(new byte[]{}, 164)).close();
        if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL(StringDecoder.decode(new byte[]{}, 190));
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to the delegate is the schema version Room compares with the stored version
        // to decide whether migrations are needed.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 63));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 94));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 235));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 10));
                // After the drop statement, each registered callback is told of the destructive
                // migration; a null callback list skips this.
                if (KvDatabase_Impl.this.mCallbacks != null) {
                    int size = KvDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) KvDatabase_Impl.this.mCallbacks.get(i);
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (KvDatabase_Impl.this.mCallbacks != null) {
                    int size = KvDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) KvDatabase_Impl.this.mCallbacks.get(i);
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and the invalidation tracker are set up before the
                // callbacks run, so a callback's onOpen already sees an initialized database.
                KvDatabase_Impl.this.mDatabase = _db;
                KvDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (KvDatabase_Impl.this.mCallbacks != null) {
                    int size = KvDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) KvDatabase_Impl.this.mCallbacks.get(i);
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's full-text sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(6);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin; only this first column has a primary-key position of 1, so it
                // is the sole key.
                hashMap.put(StringDecoder.decode(new byte[]{}, 184), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 27), StringDecoder2.decode(new byte[]{}, 165), true, 1, (String) null, 1));
                // This column is the only one with a not-null flag of false, so it alone may hold
                // NULL.
                hashMap.put(StringDecoder2.decode(new byte[]{}, 46), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 199), false, 0, StringDecoder2.decode(new byte[]{}, 69), 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 143), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 9), true, 0, StringDecoder.decode(new byte[]{}, 185), 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 1), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 186), StringDecoder2.decode(new byte[]{}, 222), true, 0, StringDecoder2.decode(new byte[]{}, 115), 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 254), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 142), true, 0, StringDecoder.decode(new byte[]{}, 215), 1));
                // adds the last column and returns the (empty) foreign key set
                HashSet putColumnAndCreateSet = StringHelper.putColumnAndCreateSet(hashMap, StringDecoder2.decode(new byte[]{}, 235), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 101), StringDecoder2.decode(new byte[]{}, 30), true, 0, StringDecoder2.decode(new byte[]{}, 112), 1), 0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
                // The expected table has no indices, since the index set is empty.
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 179), hashMap, putColumnAndCreateSet, hashSet);
                TableInfo read = TableInfo.read(_db, StringDecoder2.decode(new byte[]{}, 67));
                StringBuilder sb = new StringBuilder();
                String decode = StringDecoder2.decode(new byte[]{}, 219);
                sb.append(decode);
                sb.append(tableInfo);
                sb.append(StringDecoder.decode(new byte[]{}, 219));
                sb.append(read);
                // Validation passes only if the expected description equals what TableInfo.read
                // finds in the database; otherwise the message holds both descriptions, expected
                // first and found second.
                return !tableInfo.equals(read) ? new RoomOpenHelper.ValidationResult(false, sb.toString()) : new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, StringDecoder2.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 21));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        SupportSQLiteOpenHelper.Configuration.Builder name = builder.name(configuration.name);
        // The RoomOpenHelper is installed as the SQLite callback, so the factory's helper forwards
        // create, open and upgrade events to the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration2 = name.callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(configuration2);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Declares the type converters the DAO needs, taken from PageCacheDao, so Room can check
        // they were supplied.
        map.put(KvDao.class, PageCacheDao.typeConverters());
        return map;
    }

    @Override
    public KvDao kvDao() {
        // Double-checked locking means at most one PageCacheDao is created per database, and later
        // calls skip the lock once it exists.
        if (this._kvDao != null) {
            return this._kvDao;
        }
        synchronized (this) {
            if (this._kvDao == null) {
                this._kvDao = new PageCacheDao(this);
            }
            return this._kvDao;
        }
    }
}
