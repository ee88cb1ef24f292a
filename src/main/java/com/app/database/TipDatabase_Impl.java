/*
 * Implements TipDatabase on Room: it builds the open helper that creates, drops, opens and
 * schema-checks the tables, the invalidation tracker, the clearAllTables routine and a lazily
 * built TipDao. createOpenHelper wraps a RoomOpenHelper.Delegate around the configured SQLite
 * helper factory, so every create, migrate or open of the file passes through the delegate's
 * callbacks. All SQL text and all table and column names come from StringDecoder at run time, not
 * from literals.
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

import com.common.strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tips.data.local.dao.TipDao;
import app.tips.data.local.dao.TipDao_Impl;
import app.util2.StringHelper;

public final class TipDatabase_Impl extends TipDatabase {
    /**
     * Cached DAO, built on the first getTipDao call; volatile so the lock-free read there sees a
     * fully constructed instance.
     */
    private volatile TipDao _tipDao;

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the configuration allows main-thread queries, because
        // opening the writable database and running statements block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The statement runs inside a transaction; endTransaction commits only if
            // setTransactionSuccessful was reached, otherwise it rolls back.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode(new byte[]{}, 57));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            _db.query(app.util.text.codec.StringDecoder.decode(new byte[]{}, 126)).close();
            if (!_db.inTransaction()) {
                _db.execSQL(app.util.text.codec.StringDecoder.decode(new byte[]{}, 6));
            }
            throw e;
        }
        // After the transaction ends, a query is run and closed at once, and the next statement
        // runs only if no outer transaction is still open on this connection, so a caller's own
        // transaction is left alone.
        super.endTransaction();
        _db.query(app.util.text.codec.StringDecoder.decode(new byte[]{}, 162)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(app.util.text.codec.StringDecoder.decode(new byte[]{}, 62));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty, so no shadow tables or views are mapped onto tracked tables; only
        // the table name passed last is observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 139));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version that RoomOpenHelper compares with the stored
        // one to decide between create, migrate or destructive fallback.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 74));
                _db.execSQL(app.util.text.codec.StringDecoder.decode(new byte[]{}, 91));
                _db.execSQL(app.util.text.codec.StringDecoder.decode(new byte[]{}, 86));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive fallback; after the drop, each registered callback is told
                // of the destructive migration.
                _db.execSQL(StringDecoder.decode(new byte[]{}, 131));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before user callbacks run, so
                // queries issued from onOpen callbacks are tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS content-sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected table shape: four columns, all NOT NULL with no default, and no
                // indices; the three added here have primary-key position 0, so none is part of
                // the key.
                final HashMap<String, TableInfo.Column> _columnsTips = new HashMap<>(4);
                _columnsTips.put(StringDecoder.decode(new byte[]{}, 218), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 55), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTips.put(app.util.text.codec.StringDecoder.decode(new byte[]{}, 180), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 129), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTips.put(StringDecoder.decode(new byte[]{}, 133), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 152), app.util.text.codec.StringDecoder.decode(new byte[]{}, 35), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The fourth column has primary-key position 1, making it the only key column; the
                // set returned by StringHelper.putColumnAndCreateSet serves as the foreign-key
                // set.
                final HashSet _foreignKeysTips = StringHelper.putColumnAndCreateSet(_columnsTips, StringDecoder.decode(new byte[]{}, 146), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 34), app.util.text.codec.StringDecoder.decode(new byte[]{}, 187), true, 1, null, TableInfo.CREATED_FROM_ENTITY), 0);
                final HashSet<TableInfo.Index> _indicesTips = new HashSet<>(0);
                final TableInfo _infoTips = new TableInfo(StringDecoder.decode(new byte[]{}, 138), _columnsTips, _foreignKeysTips, _indicesTips);
                final TableInfo _existingTips = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 92));
                // Any difference returns an invalid result holding the expected and found
                // descriptions, and RoomOpenHelper then refuses to open the database with an
                // IllegalStateException.
                if (!_infoTips.equals(_existingTips)) {
                    return new RoomOpenHelper.ValidationResult(false, app.util.text.codec.StringDecoder.decode(new byte[]{}, 155) + _infoTips + StringDecoder.decode(new byte[]{}, 120) + _existingTips);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 29));
        // Registering the RoomOpenHelper as the callback routes create, upgrade and open events
        // from the factory-built helper to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns no auto-migrations, so version changes depend on migrations supplied in the
        // configuration.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // TipDao is listed with an empty list, so Room checks for no type converters on its
        // behalf.
        _typeConvertersMap.put(TipDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TipDao getTipDao() {
        // Double-checked locking: the unlocked read covers the usual case, and the second null
        // check inside the lock stops two racing threads from each building a TipDao_Impl, so at
        // most one exists per database instance.
        if (_tipDao != null) {
            return _tipDao;
        } else {
            synchronized (this) {
                if (_tipDao == null) {
                    _tipDao = new TipDao_Impl(this);
                }
                return _tipDao;
            }
        }
    }
}
