/*
 * Stores and reads Analytics rows through Room. The constructor builds three statement adapters
 * over one shared RoomDatabase, and each write method wraps one adapter call in a transaction.
 * count and findByKey run pooled one-off queries, read the cursor by hand, and close the cursor
 * and release the query in finally. upsert and upsertAll hand the work to the parent Resource but
 * run it inside a transaction so all its steps commit or roll back together.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q.bdo.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.core.util.text.codec.TextDecoder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionFragment extends Resource {
  private final RoomDatabase database;

  // Binds six parameters in this order: key, text, flag, value, createdAt, updatedAt. The
  // positions must match the placeholders in the text that createQuery returns.
  private final EntityInsertionAdapter<Analytics> insertionAdapter;

  // Binds only the key, at position 1, so the key is the only entity value the delete statement
  // receives.
  private final EntityDeletionOrUpdateAdapter<Analytics> deleteAdapter;

  // Binds the six column values at positions 1 to 6 and the key again at position 7. The seventh
  // parameter is separate from the new values.
  private final EntityDeletionOrUpdateAdapter<Analytics> updateAdapter;

  public PermissionFragment(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Analytics>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{}, 65);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Analytics entity) {
        // bindString cannot take null, so a missing key is written as SQL NULL instead.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        // Primitive fields are never null and go straight to bindLong; the int flag is widened to
        // long.
        statement.bindLong(3, entity.getFlag());
        statement.bindLong(4, entity.getValue());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Analytics>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 90);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Analytics entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Analytics>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 205);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Analytics entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getFlag());
        statement.bindLong(4, entity.getValue());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        if (entity.getKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKey());
        }
      }
    };
  }

  // Reports no dependent classes. The returned list is empty and immutable.
  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Analytics strings) {
    // Fails fast if this blocking call runs on a thread that already holds a coroutine-based Room
    // transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(strings);
      // Marks the transaction successful before it ends. If insert throws, endTransaction runs
      // without this mark and the write rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Analytics> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any item rolls back every earlier
      // insert in the call.
      this.insertionAdapter.insert(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int delete(Analytics item) {
    int total = 0;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of rows affected, for example 1 when a row matched and 0 when
      // none did.
      total += this.deleteAdapter.handle(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return total;
  }

  @Override
  public void update(Analytics strings) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(strings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int updateAll(List<Analytics> items) {
    int total = 0;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple runs the statement once per item and sums the affected rows. For example,
      // three items of which two match stored rows give 2.
      total += this.updateAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return total;
  }

  @Override
  public int count() {
    StringDecoder.decode(new byte[]{},249);
    final String _sql;
    _sql = StringDecoder.decode(new byte[]{},2);
    final int _argCount;
    _argCount = 0;
    final RoomSQLiteQuery _statement;
    // Takes a pooled query object sized for zero bind arguments. It must be released after use.
    _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor;
    // The false and null arguments run the query without a cancellation signal and without copying
    // the cursor.
    _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An empty result yields 0 rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool. It happens after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<Analytics> upsertAll(List<Analytics> list) {
    List<Analytics> r;
    this.database.beginTransaction();
    try {
      // If super.upsertAll throws, the transaction ends without the success mark, the work rolls
      // back, and the exception propagates.
      r =  super.upsertAll(list);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
    return r;
  }

  @Override
  public Analytics upsert(final Analytics strings) {
    Analytics r;
    this.database.beginTransaction();
    try {
      // Same rule as upsertAll: the parent's steps for one item commit together or not at all.
      r = super.upsert(strings);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
    return r;
  }

  @Override
  public Analytics findByKey(final String key) {
    StringDecoder.decode(new byte[]{},28);
    final String _sql;
    _sql = TextDecoder.decode(new byte[]{},154);
    final int _argCount;
    _argCount = 1;
    final RoomSQLiteQuery _statement;
    _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // A null key is bound as SQL NULL at parameter 1, just as the adapters bind it.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor;
    _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey;
      // Column indexes are looked up by name once, before any row is read. A missing column raises
      // IllegalArgumentException.
      _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{},40));
      final int _cursorIndexOfText;
      _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},203));
      final int _cursorIndexOfFlag;
      _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},63));
      final int _cursorIndexOfValue;
      _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{},64));
      final int _cursorIndexOfCreatedAt;
      _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{},0));
      final int _cursorIndexOfUpdatedAt;
      _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},67));
      final Analytics _result;
      // Only the first row is read. If no row is returned, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpFlag;
        // A NULL stored in these numeric columns reads as 0 through getInt and getLong, because no
        // isNull check is made here.
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final long _tmpValue;
        _tmpValue = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The constructor arguments follow the same field order the adapters bind: key, text,
        // flag, value, createdAt, updatedAt.
        _result = new Analytics(_tmpKey,_tmpText,_tmpFlag,_tmpValue,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return paths and on exceptions, so the cursor is not left open and the pooled
      // query is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
