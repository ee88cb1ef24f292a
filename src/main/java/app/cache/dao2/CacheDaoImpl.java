/*
 * Implements the event DAO on a Room database. Two insertion adapters write event rows and their
 * property rows. Each read method binds its arguments by 1-based position into a pooled
 * RoomSQLiteQuery and runs it through DBUtil.query. It reads column 0 of the first row, falls back
 * to 0 when there is no row, then closes the cursor and releases the statement. Writes wrap the
 * adapter calls in a transaction, so a batch either commits whole or is rolled back. Query and
 * insert text come from decode calls at runtime rather than literals.
 */
package app.cache.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q.bdo.TextDecoder;

import java.util.Collections;
import java.util.List;

public final class CacheDaoImpl implements EventDao {
  /**
   * The one database behind every query and transaction here; every method runs on it
   * synchronously on the calling thread.
   */
  private final RoomDatabase database;

  /**
   * Writes EventRecord rows; bind fills three placeholders in the order id, name, creation time,
   * so the insert text must list its columns in that order.
   */
  private final EntityInsertionAdapter<EventRecord> entryInsertionAdapter;

  /**
   * Writes EventPropRecord rows through six placeholders: id, eid, type, name, V1, V2.
   */
  private final EntityInsertionAdapter<EventPropRecord> recordInsertionAdapter;

  public CacheDaoImpl(RoomDatabase database) {
    this.database = database;
    // Both adapters are built once per DAO instance and reused for every later insert.
    this.entryInsertionAdapter = new EntityInsertionAdapter<EventRecord>(database) {
      @Override
      public String createQuery() {
        return app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 58);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecord value) {
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so a missing name is bound as SQL NULL instead.
        if (value.getEvName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEvName());
        }
        // The creation time is a primitive long, so it always binds a value and needs no null
        // branch.
        stmt.bindLong(3, value.getCreatedAt());
      }
    };
    this.recordInsertionAdapter = new EntityInsertionAdapter<EventPropRecord>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 132);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventPropRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEid());
        stmt.bindLong(3, value.getType());
        // Name and V1 are the only nullable slots; id, eid, type and V2 are primitives bound as
        // longs.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getV1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getV1());
        }
        stmt.bindLong(6, value.getV2());
      }
    };
  }

  /**
   * Room asks each DAO for the type converters it needs; the empty list means no bound column
   * needs one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countEvents(long startTime, long endTime, String eventName) {
    final String _sql = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 104);
    // acquire takes a pooled statement sized for three arguments; the count must match the
    // placeholders bound below, and the statement is released once reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 15), 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    // Room rejects this blocking read when it is called from inside a suspending coroutine
    // transaction.
    database.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal, so rows
    // are read straight from the database until the cursor closes.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // With no row the method returns 0, so an empty result and a real count of 0 look the same
      // to callers.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findFirstIdByEvent(long startTime, long endTime, String eventName) {
    final String _sql = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 186);
    // Same flow as countEvents, but column 0 is read as a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 156), 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No matching row yields 0, which callers cannot tell apart from a stored value of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBetween(long startTime, long endTime) {
    final String _sql = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 237);
    // Two-argument variant: only the time bounds are bound, with no event name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 132), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The returned cursor is not closed here, so the caller owns it and must close it. No
   * transaction assertion runs first.
   */
  @Override
  public Cursor rawQuery(SupportSQLiteQuery query) {
    return database.query(query);
  }

  @Override
  public long findFirstIdBetween(long startTimeMs, long endTimeMs) {
    // Same flow as countBetween, but the first column is returned as a long, and 0 when there is
    // no row.
    final String _sql = TextDecoder.decode(new byte[]{}, 38);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 206), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimeMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimeMs);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBeforeEvent(long lastEid, String eventName) {
    final String _sql = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 241);
    // Binds lastEid, then eventName; this slot order must match the placeholders in the query
    // text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 25), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastEid);
    _argIndex = 2;
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Four slots in the order lastEid, eventName, propName, start; either string may be null and is
   * then bound as SQL NULL.
   */
  @Override
  public int countWithProperty(long lastEid, String eventName, String propName, long start) {
    final String _sql = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 225);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 206), 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastEid);
    _argIndex = 2;
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    _argIndex = 3;
    if (propName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propName);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertEventProps(List<EventPropRecord> list) {
    // Every list item goes through one transaction, so a failure midway rolls back rows already
    // written in this call; an empty list writes nothing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      recordInsertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns column 0 as a long, or 0 when no row comes back; null propName or distinctV1 is bound
   * as SQL NULL.
   */
  @Override
  public long sumPropValue(long eventId, String propName, String distinctV1) {
    final String _sql = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(new byte[]{}, 66);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 67), 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    if (propName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propName);
    }
    _argIndex = 3;
    if (distinctV1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, distinctV1);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Delegates the combined write to EventTransactions while this transaction is open. Only a
   * normal return marks it successful; an exception leaves endTransaction to roll it back.
   */
  @Override
  public void insertEventWithProps(EventRecord record, List<EventPropRecord> props) {
    database.beginTransaction();
    try {
      EventTransactions.insertEventWithProps(this, record, props);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertEvent(EventRecord record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId yields the new row id. The return inside try still runs the finally,
      // which commits because success was flagged first.
      long _result = entryInsertionAdapter.insertAndReturnId(record);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Takes a caller-built query, so there is no pooled statement to release here; only the cursor
   * is closed.
   */
  @Override
  public long rawQueryForLong(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      final long _result;
      // For example, a query whose result set is empty returns 0 rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
