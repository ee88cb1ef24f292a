/*
 * Builds the concrete Room database for two tables, reached through the junkDbDao and
 * junkVersionDao accessors. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and validates the schema, and hands it to the configured SQLite helper factory. The schema is
 * checked in onValidateSchema by comparing expected TableInfo descriptions against what
 * TableInfo.read finds on disk. onOpen stores the live database and starts the invalidation
 * tracker before user callbacks run. DAO instances are created lazily and cached in volatile
 * fields, and clearAllTables empties the data inside one transaction.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.JunkDao;
import app.database.dao.RecordDaoImpl;
import app.database.dao.VersionDao;
import app.database.dao.VersionDaoImpl;
import app.util.room.TableInfoHelper;
import app.util.strings.StringDecoder;

import com.common.strings.StringDecoder2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room works with this class through the AppDatabase base type, while the DAO getters below return
 * cached implementations bound to this instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written once under the instance lock and read without it, so volatile makes the fully built
     * DAO visible to other threads.
     */
    private volatile JunkDao _junkDbDao;

    /**
     * Same lazy, volatile caching as _junkDbDao, for the version DAO.
     */
    private volatile VersionDao _junkVersionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 1, and the two decoded strings passed after it
        // are the identity hashes RoomOpenHelper uses to tell whether an existing file matches
        // this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs nine SQL statements in a fixed order on a fresh database; later statements may
            // depend on objects created by earlier ones, so their order matters.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 5));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 97));
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 221));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 110));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 133));
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 187));
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 197));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 166));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 5));
            }

            // Runs two statements, then tells each registered callback about the destructive
            // migration, so callbacks see the tables already gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 5));
                _db.execSQL(StringDecoder2.decode(new byte[]{}, 63));
                // mCallbacks may be null when no callbacks were added, so each loop is guarded.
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

            // mDatabase is assigned before the tracker is initialised and before callbacks run, so
            // both already see an open database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes FTS sync triggers before a migration runs.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each expected table with the one read from disk and returns on the first
            // mismatch, so if both tables differ only TbRs is reported.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 10 matches the nine puts plus the one added through
                // TableInfoHelper.putColumn.
                final HashMap<String, TableInfo.Column> _columnsTbRs = new HashMap<String, TableInfo.Column>(10);
                // Only this first column has primary key position 1; every other column here uses
                // 0, and all columns are declared nullable (notNull false).
                _columnsTbRs.put(StringDecoder.decode(new byte[]{}, 91), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 115), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder.decode(new byte[]{}, 62), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 139), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder2.decode(new byte[]{}, 34), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 129), StringDecoder2.decode(new byte[]{}, 6), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder.decode(new byte[]{}, 96), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 175), StringDecoder2.decode(new byte[]{}, 165), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder.decode(new byte[]{}, 140), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 13), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder2.decode(new byte[]{}, 169), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 168), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder.decode(new byte[]{}, 189), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 230), StringDecoder2.decode(new byte[]{}, 66), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder2.decode(new byte[]{}, 173), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbRs.put(StringDecoder2.decode(new byte[]{}, 91), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 54), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Registers the last column and returns the foreign key set
                final HashSet _foreignKeysTbRs = TableInfoHelper.putColumn(_columnsTbRs, StringDecoder.decode(new byte[]{}, 232), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 157), StringDecoder2.decode(new byte[]{}, 177), false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // Five non-unique indices are expected on TbRs; any index present on disk but
                // missing here, or the reverse, fails validation.
                final HashSet<TableInfo.Index> _indicesTbRs = new HashSet<TableInfo.Index>(5);
                _indicesTbRs.add(new TableInfo.Index(StringDecoder2.decode(new byte[]{}, 43), false, Arrays.asList(new String[]{})));
                _indicesTbRs.add(new TableInfo.Index(StringDecoder2.decode(new byte[]{}, 165), false, Arrays.asList(new String[]{})));
                _indicesTbRs.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 165), false, Arrays.asList(new String[]{})));
                _indicesTbRs.add(new TableInfo.Index(StringDecoder2.decode(new byte[]{}, 37), false, Arrays.asList(new String[]{})));
                _indicesTbRs.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 81), false, Arrays.asList(new String[]{})));
                final TableInfo _infoTbRs = new TableInfo(StringDecoder2.decode(new byte[]{}, 199), _columnsTbRs, _foreignKeysTbRs, _indicesTbRs);
                final TableInfo _existingTbRs = TableInfo.read(_db, StringDecoder2.decode(new byte[]{}, 241));
                // TableInfo.equals compares columns, foreign keys and indices; the failure message
                // joins the expected and found descriptions with decoded separators.
                if (!_infoTbRs.equals(_existingTbRs)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 43) + _infoTbRs + StringDecoder.decode(new byte[]{}, 225) + _existingTbRs);
                }
                // Capacity 4 matches three puts plus the column added through putColumn, with the
                // first column again the sole primary key column.
                final HashMap<String, TableInfo.Column> _columnsTbVersion = new HashMap<String, TableInfo.Column>(4);
                _columnsTbVersion.put(StringDecoder2.decode(new byte[]{}, 133), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 152), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbVersion.put(StringDecoder.decode(new byte[]{}, 40), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 61), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbVersion.put(StringDecoder.decode(new byte[]{}, 136), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 93), StringDecoder2.decode(new byte[]{}, 58), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Registers the last column and returns the foreign key set
                final HashSet _foreignKeysTbVersion = TableInfoHelper.putColumn(_columnsTbVersion, StringDecoder.decode(new byte[]{}, 244), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 249), StringDecoder2.decode(new byte[]{}, 70), false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                // The version table is expected to carry no indices at all.
                final HashSet<TableInfo.Index> _indicesTbVersion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbVersion = new TableInfo(StringDecoder.decode(new byte[]{}, 40), _columnsTbVersion, _foreignKeysTbVersion, _indicesTbVersion);
                final TableInfo _existingTbVersion = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 191));
                if (!_infoTbVersion.equals(_existingTbVersion)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 61) + _infoTbVersion + StringDecoder.decode(new byte[]{}, 78) + _existingTbVersion);
                }
                // Reached only when both tables match; a null message means success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder2.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 50));
        // Only the configuration is built here; the callback's create, validate and open steps run
        // later, when the helper first opens the database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No shadow tables and no views are tracked, so invalidation covers only the two named tables.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder2.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 81));
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the work below blocks on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both statements run in one transaction, so either all data is cleared or none.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode(new byte[]{}, 202));
            _db.execSQL(StringDecoder2.decode(new byte[]{}, 61));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            // The cursor is closed at once; only the query's side effect is wanted, not its rows.
            _db.query(StringDecoder.decode(new byte[]{}, 68)).close();
            // The follow-up statement runs only when no outer transaction is still open, since it
            // cannot run inside one.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 64));
            }
            throw e;
        }
        // Success path: ends the committed transaction, then runs the same kind of follow-up query
        // and statement as the failure path.
        super.endTransaction();
        _db.query(StringDecoder2.decode(new byte[]{}, 141)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecoder2.decode(new byte[]{}, 197));
        }
    }

    /**
     * Maps each DAO interface to the converter classes its generated implementation declares, so
     * Room can check that the required converters were supplied.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(JunkDao.class, RecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(VersionDao.class, VersionDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * inside the lock stops two threads from each creating a RecordDaoImpl.
     */
    @Override
    public JunkDao junkDbDao() {
        if (_junkDbDao != null) {
            return _junkDbDao;
        } else {
            synchronized(this) {
                if(_junkDbDao == null) {
                    _junkDbDao = new RecordDaoImpl(this);
                }
                return _junkDbDao;
            }
        }
    }

    /**
     * Same double-checked pattern as junkDbDao, creating a VersionDaoImpl once per database
     * instance.
     */
    @Override
    public VersionDao junkVersionDao() {
        if (_junkVersionDao != null) {
            return _junkVersionDao;
        } else {
            synchronized(this) {
                if(_junkVersionDao == null) {
                    _junkVersionDao = new VersionDaoImpl(this);
                }
                return _junkVersionDao;
            }
        }
    }
}
