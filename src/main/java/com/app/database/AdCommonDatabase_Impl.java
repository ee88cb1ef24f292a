/*
 * Builds and checks the SQLite schema for a Room database with two DAOs, and hands out those DAOs.
 * Room calls createOpenHelper once: its delegate creates eight statements' worth of schema on
 * first open, drops and rebuilds on destructive migration, and compares three tables against the
 * expected layout after migration. The open delegate stores the live database in mDatabase and
 * starts the invalidation tracker, which is built over the same three table names. The DAO getters
 * lazily create one shared instance each, and clearAllTables empties the data inside a
 * transaction. Every SQL text, table name and hash comes from a StringDecoder.decode call rather
 * than from a literal.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.text.codec.StringDecoder2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.dao2.AdPreDao;
import app.cache.dao2.CacheDaoImpl;
import app.cache.dao2.EventDao;
import app.cache.dao2.PageCountDaoImpl;
import app.util.BaseViewModel.StringDecoder.StringDecoder.StringDecoder;
import app.util.db.schema.TableInfoHelper;

public final class AdCommonDatabase_Impl extends AdCommonDatabase {
    /**
     * Each DAO field is volatile so the unsynchronized null check in its getter sees an instance
     * fully built under the lock.
     */
    private volatile AdPreDao _adPreDao;
    private volatile EventDao _commonDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(3) is the schema version, which Room compares with the version stored in the
        // file to decide between create, migrate or destructive rebuild.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the file has no schema yet; the eight statements run in this
                // order, so any table referenced by a later statement must exist by then.
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 245));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 49));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 2));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 204));
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 105));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 162));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 103));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 141));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called for destructive migration; the three drops must match the three tables
                // that are created and validated, or stale tables would survive a rebuild.
                _db.execSQL(StringDecoder.decode(new byte[]{}, 63));
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 218));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 243));
                // Callbacks are notified only after the drops, so they see the emptied database; a
                // null list means no callbacks were registered on the builder.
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
                // mDatabase must be set before the tracker is initialized, because the tracker and
                // later queries work through this open connection.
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
                // Removes Room's FTS sync triggers before migrations run so that they cannot fire
                // during schema changes; this schema registers no shadow tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 8 matches the first table's columns: seven put calls plus the one added
                // through putColumn give 8 entries.
                final HashMap<String, TableInfo.Column> _columnsT2wtg = new HashMap<String, TableInfo.Column>(8);
                // Primary key position 1 marks this column as the first (and only) key column;
                // every other column here uses 0, meaning it is not part of the key, and all are
                // declared not null.
                _columnsT2wtg.put(StringDecoder.decode(new byte[]{}, 87), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 132), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsT2wtg.put(StringDecoder2.decode(new byte[]{}, 24), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 223), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsT2wtg.put(StringDecoder.decode(new byte[]{}, 245), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 225), StringDecoder2.decode(new byte[]{}, 43), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsT2wtg.put(StringDecoder2.decode(new byte[]{}, 125), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 222), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsT2wtg.put(StringDecoder.decode(new byte[]{}, 138), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 20), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsT2wtg.put(StringDecoder2.decode(new byte[]{}, 1), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 199), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsT2wtg.put(StringDecoder2.decode(new byte[]{}, 84), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 57), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Adds the last column and returns the (empty) foreign key set
                final HashSet<TableInfo.ForeignKey> _foreignKeysT2wtg = TableInfoHelper.putColumn(_columnsT2wtg, StringDecoder2.decode(new byte[]{}, 62), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 231), true, 0, StringDecoder.decode(new byte[]{}, 89), TableInfo.CREATED_FROM_ENTITY), 0);
                final HashSet<TableInfo.Index> _indicesT2wtg = new HashSet<TableInfo.Index>(1);
                // Index entries take part in TableInfo.equals, so the expected index name and
                // unique flag must match what SQLite reports for the table.
                _indicesT2wtg.add(new TableInfo.Index(StringDecoder2.decode(new byte[]{}, 197), false, Arrays.asList(new String[]{})));
                final TableInfo _infoT2wtg = new TableInfo(StringDecoder2.decode(new byte[]{}, 60), _columnsT2wtg, _foreignKeysT2wtg, _indicesT2wtg);
                // Reads the actual column, key and index layout from the open database so it can
                // be compared with the expected one built above.
                final TableInfo _existingT2wtg = TableInfo.read(_db, StringDecoder2.decode(new byte[]{}, 160));
                // On any difference the method stops here with a failed result whose message joins
                // the expected and found layouts; Room treats this as a failed migration, and the
                // later tables are not checked.
                if (!_infoT2wtg.equals(_existingT2wtg)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 5) + _infoT2wtg + StringDecoder2.decode(new byte[]{}, 194) + _existingT2wtg);
                }
                // Capacity 3 matches this table: two put calls plus one putColumn column.
                final HashMap<String, TableInfo.Column> _columnsS6izs = new HashMap<String, TableInfo.Column>(3);
                _columnsS6izs.put(StringDecoder.decode(new byte[]{}, 93), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 22), StringDecoder2.decode(new byte[]{}, 224), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsS6izs.put(StringDecoder.decode(new byte[]{}, 19), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 187), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysS6izs = TableInfoHelper.putColumn(_columnsS6izs, StringDecoder.decode(new byte[]{}, 78), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 84), true, 0, StringDecoder2.decode(new byte[]{}, 70), TableInfo.CREATED_FROM_ENTITY), 0);
                final HashSet<TableInfo.Index> _indicesS6izs = new HashSet<TableInfo.Index>(1);
                _indicesS6izs.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 34), false, Arrays.asList(new String[]{})));
                final TableInfo _infoS6izs = new TableInfo(StringDecoder2.decode(new byte[]{}, 0), _columnsS6izs, _foreignKeysS6izs, _indicesS6izs);
                final TableInfo _existingS6izs = TableInfo.read(_db, StringDecoder2.decode(new byte[]{}, 241));
                if (!_infoS6izs.equals(_existingS6izs)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 194) + _infoS6izs + StringDecoder.decode(new byte[]{}, 105) + _existingS6izs);
                }
                // Capacity 6 matches this table: five put calls plus one putColumn column; unlike
                // the first two tables, its last column has no default value.
                final HashMap<String, TableInfo.Column> _columnsQ8hAn = new HashMap<String, TableInfo.Column>(6);
                _columnsQ8hAn.put(StringDecoder.decode(new byte[]{}, 94), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 215), StringDecoder2.decode(new byte[]{}, 160), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQ8hAn.put(StringDecoder.decode(new byte[]{}, 98), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 111), StringDecoder2.decode(new byte[]{}, 45), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQ8hAn.put(StringDecoder.decode(new byte[]{}, 171), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 193), StringDecoder2.decode(new byte[]{}, 196), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQ8hAn.put(StringDecoder2.decode(new byte[]{}, 215), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 145), StringDecoder2.decode(new byte[]{}, 230), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQ8hAn.put(StringDecoder.decode(new byte[]{}, 9), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 163), StringDecoder2.decode(new byte[]{}, 152), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQ8hAn = TableInfoHelper.putColumn(_columnsQ8hAn, StringDecoder.decode(new byte[]{}, 30), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 246), true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                final HashSet<TableInfo.Index> _indicesQ8hAn = new HashSet<TableInfo.Index>(1);
                _indicesQ8hAn.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 143), false, Arrays.asList(new String[]{})));
                final TableInfo _infoQ8hAn = new TableInfo(StringDecoder2.decode(new byte[]{}, 189), _columnsQ8hAn, _foreignKeysQ8hAn, _indicesQ8hAn);
                final TableInfo _existingQ8hAn = TableInfo.read(_db, StringDecoder2.decode(new byte[]{}, 14));
                if (!_infoQ8hAn.equals(_existingQ8hAn)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 94) + _infoQ8hAn + StringDecoder2.decode(new byte[]{}, 226) + _existingQ8hAn);
                }
                // Reached only when all three tables matched, so the open can proceed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 250));
        // The open helper is built from the caller's context, file name and factory, with the
        // RoomOpenHelper above as the callback that drives create, migrate and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has an FTS shadow table and no view depends on tables, so
        // only the three named tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 210));
    }

    @Override
    public void clearAllTables() {
        // Clearing runs blocking writes, so calling it on the main thread is rejected before any
        // work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three statements run in one transaction, so either all tables are cleared or, on
            // failure, none are.
            super.beginTransaction();
            _db.execSQL(StringDecoder2.decode(new byte[]{}, 246));
            _db.execSQL(StringDecoder2.decode(new byte[]{}, 202));
            _db.execSQL(StringDecoder.decode(new byte[]{}, 212));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ending without setTransactionSuccessful rolls the deletes back; the error is
            // rethrown after the same follow-up steps as the success path.
            super.endTransaction();
            // The query's cursor is closed at once because only the statement's side effect is
            // needed, not its rows.
            _db.query(StringDecoder.decode(new byte[]{}, 180)).close();
            // The last statement runs only when no outer transaction is still open on this
            // connection, since it cannot run inside one.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 213));
            }
            throw e;
        }
        // Reached only on success, so ending the transaction here commits all three statements.
        super.endTransaction();
        _db.query(StringDecoder.decode(new byte[]{}, 39)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecoder2.decode(new byte[]{}, 118));
        }
    }

    @Override
    public AdPreDao adDao() {
        // Double-checked locking: the fast path skips the lock once an instance exists, and the
        // second check under the lock keeps two threads from each creating one.
        if (_adPreDao != null) {
            return _adPreDao;
        } else {
            synchronized(this) {
                if(_adPreDao == null) {
                    // The AdPreDao instance is a PageCountDaoImpl bound to this database, and
                    // every later call returns that same object.
                    _adPreDao = new PageCountDaoImpl(this);
                }
                return _adPreDao;
            }
        }
    }

    @Override
    public EventDao commonDao() {
        if (_commonDao != null) {
            return _commonDao;
        } else {
            synchronized(this) {
                if(_commonDao == null) {
                    // Same lazy pattern as adDao; the EventDao instance is a CacheDaoImpl.
                    _commonDao = new CacheDaoImpl(this);
                }
                return _commonDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so Room can
        // check at build time that each one was supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AdPreDao.class, PageCountDaoImpl.getRequiredTypes());
        _typeConvertersMap.put(EventDao.class, CacheDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
