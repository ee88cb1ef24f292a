/*
 * Implements the recycled-item data access over a RoomDatabase. The constructor builds one
 * insertion adapter and two reusable delete statements, and the query methods build their
 * statements per call. Writes bind values by position and run inside a transaction that is
 * committed only if no exception escapes. Reads walk a cursor and map each row into a
 * RecycledItem, keeping NULL columns as null. The two LiveData reads rerun their query whenever
 * the invalidation tracker reports a change to recycled_table. The bulk delete runs through Room's
 * coroutine executor and suspends the caller, while the other writes block the calling thread.
 */
package app.recycled.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.util.text.codec.TextDecoder;
import app.recycle.model.RecycledItem;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecycledDaoImpl implements RecycledDao {
  // Every method shares this database for transactions, statement compilation and change tracking.
  private final RoomDatabase __db;

  // Compiles the insert statement once and reuses it for each insert.
  private final EntityInsertionAdapter<RecycledItem> __insertionAdapterOfRecycledItem;

  // Shared statements hand out one compiled statement per acquire and must be released afterwards
  // so that later callers can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecycledDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The text returned by createQuery must contain five placeholders in the order that bind fills
    // them.
    this.__insertionAdapterOfRecycledItem = new EntityInsertionAdapter<RecycledItem>(__db) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 28);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycledItem value) {
        // The record id is a primitive and is always bound as a number, so it is never NULL.
        stmt.bindLong(1, value.getRecordId());
        // Each nullable field becomes SQL NULL rather than a default value. For example, an item
        // with a null size and a mime type set gets NULL at position 3 and the string at position
        // 4.
        if (value.getOriginalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalPath());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSize());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMimeType());
        }
        if (value.getRecycledTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecycledTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TextDecoder.decode(new byte[]{}, 224);
        final String query = StringDecoder.decode(new byte[]{}, 4);
        return query;
      }
    };
    // Binds no value itself. deleteById binds the id to position 1 on every acquire.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TextDecoder.decode(new byte[]{}, 251);
        final String query = StringDecoder.decode(new byte[]{}, 247);
        return query;
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final RecycledItem tag) {
    // Rejects the call if a suspending coroutine transaction is open, because this method blocks
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binding and executing happen inside the transaction, so a failing insert ends the
      // transaction without marking it successful, and the exception propagates.
      long _result = __insertionAdapterOfRecycledItem.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws, so the transaction never stays open.
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> object) {
    // The true flag runs the callable in a transaction context. The caller's continuation is
    // suspended until it finishes, and the returned object is the coroutine result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is taken on the thread that runs
        // the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after the transaction ends, and in the finally block,
          // so a failed delete still returns it to the shared pool.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, object);
  }

  @Override
  public LiveData<List<RecycledItem>> observeAll() {
    TextDecoder.decode(new byte[]{}, 255);
    final String _sql = TextDecoder.decode(new byte[]{}, 211);
    // The zero means the query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only recycled_table is watched, and the false flag means the query is not wrapped in a
    // transaction. While the LiveData is observed, call runs again after each change to that
    // table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recycled_table"}, false, new Callable<List<RecycledItem>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RecycledItem> call() throws Exception {
        // Each rerun opens a new cursor from the shared statement and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a result set missing one of them throws instead of
          // reading the wrong column.
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 209));
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 28));
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 158));
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 126));
          final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 47));
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecycledItem _item;
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            final String _tmpOriginalPath;
            // isNull is checked before reading, so a NULL column becomes null instead of whatever
            // the cursor's getter yields for NULL. This check repeats for each nullable field.
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Long _tmpRecycledTime;
            if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
              _tmpRecycledTime = null;
            } else {
              _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
            }
            // The constructor arguments follow the field order used when binding inserts.
            _item = new RecycledItem(_tmpRecordId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<RecycledItem> getAll() {
    TextDecoder.decode(new byte[]{}, 7);
    final String _sql = TextDecoder.decode(new byte[]{}, 194);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read is synchronous on the calling thread, so it is blocked while a suspending
    // transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 216));
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 208));
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 251));
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 230));
      final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 89));
      final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecycledItem _item;
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final Long _tmpRecycledTime;
        if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
          _tmpRecycledTime = null;
        } else {
          _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
        }
        _item = new RecycledItem(_tmpRecordId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, this statement serves a single query, so it is released right
      // after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RecycledItem>> findByMimeType(final String mimeType) {
    StringDecoder.decode(new byte[]{}, 172);
    final String _sql = StringDecoder.decode(new byte[]{}, 13);
    // One bind slot is reserved for the mime type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mime type is bound as SQL NULL rather than rejected. It is bound once, before the
    // LiveData exists, so every rerun filters on the same value.
    if (mimeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mimeType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"recycled_table"}, false, new Callable<List<RecycledItem>>() {
      @Override
      public void finalize() {
        // The bound statement lives as long as the callable and is released only when the callable
        // is finalized.
        _statement.release();
      }

      @Override
      public List<RecycledItem> call() throws Exception {
        // The query is rerun with the originally bound argument each time recycled_table changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 30));
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 126));
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 220));
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 147));
          final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 122));
          final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecycledItem _item;
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Long _tmpRecycledTime;
            if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
              _tmpRecycledTime = null;
            } else {
              _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
            }
            _item = new RecycledItem(_tmpRecordId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void deleteById(final long id) {
    // This delete blocks the calling thread, so it cannot run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id goes to position 1, the only bind slot of the shared statement.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an id with no matching row returns normally without
      // deleting anything.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the shared statement is released, and both happen even if the
      // delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
