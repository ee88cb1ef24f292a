/*
 * Implements the Room database behind AlarmDatabase: createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and validates one table and forwards lifecycle events to the
 * registered callbacks. Every SQL statement, table name, column name and message is produced at
 * run time by a StringDecoder.decode call rather than written as a literal. The helper is built
 * from the DatabaseConfiguration passed in, and the invalidation tracker watches the same table.
 * clearAllTables runs its delete inside a transaction and then cleans up on both the success and
 * failure paths. The DAO is created lazily, once per database instance.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.codec.strings.StringDecoder;

import app.util2.StringHelper;
import app.alarm.dao.AlarmClockDao;
import app.alarm.dao.AlarmClockDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDatabase_Impl extends AlarmDatabase {
  // Read without a lock in getAlarmDao; volatile makes the instance assigned inside the
  // synchronized block visible to threads that take the fast path.
  private volatile AlarmClockDao _alamDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives schema version 1, and RoomOpenHelper calls these hooks when the database
    // is created, upgraded and opened. The two trailing decoded strings are the identity hashes it
    // checks against the stored schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The three statements run in this order on a newly created database.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 229));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 111));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 3));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(app.util.strings.StringDecoder.decode(new byte[]{}, 219));
        // The null check skips notification when no callback list is set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Listeners are told only after the drop statement has run, so they see the emptied
            // database.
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
        // mDatabase is set before the tracker and the callbacks run, so code they call already
        // finds the open database.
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
        // Clears FTS sync triggers before a migration, even though this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAlarmClock = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, type, not-null, primary-key position and default. Position 1 makes
        // this the only key column, and the others pass 0.
        _columnsAlarmClock.put(StringDecoder.decode(new byte[]{}, 106), new TableInfo.Column(app.util.strings.StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 16), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClock.put(app.util.strings.StringDecoder.decode(new byte[]{}, 27), new TableInfo.Column(app.util.strings.StringDecoder.decode(new byte[]{}, 223), app.util.strings.StringDecoder.decode(new byte[]{}, 252), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClock.put(app.util.strings.StringDecoder.decode(new byte[]{}, 163), new TableInfo.Column(app.util.strings.StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 133), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClock.put(app.util.strings.StringDecoder.decode(new byte[]{}, 145), new TableInfo.Column(app.util.strings.StringDecoder.decode(new byte[]{}, 21), app.util.strings.StringDecoder.decode(new byte[]{}, 183), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClock.put(app.util.strings.StringDecoder.decode(new byte[]{}, 218), new TableInfo.Column(app.util.strings.StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 91), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClock.put(StringDecoder.decode(new byte[]{}, 117), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 100), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The seventh column goes to StringHelper.putColumnAndCreateSet with the map and 0. Its
        // returned set serves as the expected foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmClock = StringHelper.putColumnAndCreateSet(_columnsAlarmClock, StringDecoder.decode(new byte[]{}, 97), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 120), app.util.strings.StringDecoder.decode(new byte[]{}, 28), true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        // No indices are expected, so an existing table with any index fails the comparison below.
        final HashSet<TableInfo.Index> _indicesAlarmClock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmClock = new TableInfo(StringDecoder.decode(new byte[]{}, 208), _columnsAlarmClock, _foreignKeysAlarmClock, _indicesAlarmClock);
        final TableInfo _existingAlarmClock = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 201));
        // TableInfo equality compares name, columns, foreign keys and indices. On mismatch the
        // message holds both the expected and the found descriptions, and Room reports the schema
        // as invalid.
        if (!_infoAlarmClock.equals(_existingAlarmClock)) {
          return new RoomOpenHelper.ValidationResult(false, app.util.strings.StringDecoder.decode(new byte[]{}, 254) + _infoAlarmClock + app.util.strings.StringDecoder.decode(new byte[]{}, 101) + _existingAlarmClock);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, app.util.strings.StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 106));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete SQLite helper. This method only
    // supplies name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, app.util.strings.StringDecoder.decode(new byte[]{}, 229));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(app.util.strings.StringDecoder.decode(new byte[]{}, 196));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // Ending without setTransactionSuccessful rolls the delete back. The cleanup then runs and
      // the original throwable is rethrown.
      super.endTransaction();
      // The cursor is closed at once; only the statement's side effect is wanted.
      _db.query(app.util.strings.StringDecoder.decode(new byte[]{}, 219)).close();
      // Runs only when no enclosing transaction is still open on this connection.
      if (!_db.inTransaction()) _db.execSQL(StringDecoder.decode(new byte[]{}, 35));
      throw e;
    }
    super.endTransaction();
    _db.query(StringDecoder.decode(new byte[]{}, 133)).close();
    if (!_db.inTransaction()) _db.execSQL(StringDecoder.decode(new byte[]{}, 88));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(AlarmClockDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AlarmClockDao getAlarmDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside it stops
    // two racing threads from each creating a DAO.
    if (_alamDao != null) {
      return _alamDao;
    } else {
      synchronized(this) {
        if(_alamDao == null) {
          _alamDao = new AlarmClockDaoImpl(this);
        }
        return _alamDao;
      }
    }
  }
}
