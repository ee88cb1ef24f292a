/*
 * Room data access for KeyValueEntity rows, with the statement adapters for insert and update
 * built once in the constructor against the shared RoomDatabase. findByKey binds the key, reads at
 * most the first row into a new entity, and closes the cursor and releases the query in every
 * case. Each write runs in its own transaction that is marked successful only if the adapter or
 * superclass call returns without throwing; endTransaction in finally rolls it back otherwise.
 * upsert hands the work to the superclass inside a transaction and returns the entity it was
 * given.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.base.text.codec.impl.TextDecoder;

import com.strings.codec.StringDecoder;

public final class StoredItemDao extends AppSession {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<KeyValueEntity> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<KeyValueEntity> updateAdapter;

  public StoredItemDao(RoomDatabase database) {
    this.database = database;
    // Binds six parameters in the order key, text, integer, longNumber, firstExtra, secondExtra;
    // null strings bind as SQL NULL, and numeric fields always bind as longs.
    this.insertAdapter = new EntityInsertionAdapter<KeyValueEntity>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{  }, 32);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.integer);
        stmt.bindLong(4, value.longNumber);
        stmt.bindLong(5, value.firstExtra);
        stmt.bindLong(6, value.secondExtra);
      }

    };
    // Deletion adapter: created, but never stored or used.
    new EntityDeletionOrUpdateAdapter<KeyValueEntity>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{  }, 250);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
      }

    };
    // Binds the same six columns as the insert, then the key again as parameter 7, so its
    // statement needs seven placeholders; a null key binds NULL in both places.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{  }, 132);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.integer);
        stmt.bindLong(4, value.longNumber);
        stmt.bindLong(5, value.firstExtra);
        stmt.bindLong(6, value.secondExtra);
        if (value.key == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.key);
        }
      }

    };
  }

  @Override
  public KeyValueEntity findByKey(String k) {
    final String _sql = TextDecoder.decode(new byte[]{  }, 246);
    // Reserves one bind slot, filled next at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{  }, 186), 1);
    int _argIndex = 1;
    // A null key binds SQL NULL instead of throwing.
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // Throws if the current thread is inside a suspending Room transaction, before any query runs.
    database.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up by name once; a missing column throws before any row is
      // read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{  }, 100));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{  }, 209));
      final int _cursorIndexOfInteger = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{  }, 242));
      final int _cursorIndexOfLongNumber = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{  }, 30));
      final int _cursorIndexOfFirstExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{  }, 164));
      final int _cursorIndexOfSecondExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{  }, 14));
      final KeyValueEntity _result;
      // Only the first row is read: no rows gives null, and further rows are ignored.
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
        final int _tmpInteger;
        // Numeric columns get no null check; a SQLite cursor returns 0 for NULL here.
        _tmpInteger = _cursor.getInt(_cursorIndexOfInteger);
        final long _tmpLongNumber;
        _tmpLongNumber = _cursor.getLong(_cursorIndexOfLongNumber);
        final long _tmpFirstExtra;
        _tmpFirstExtra = _cursor.getLong(_cursorIndexOfFirstExtra);
        final long _tmpSecondExtra;
        _tmpSecondExtra = _cursor.getLong(_cursorIndexOfSecondExtra);
        _result = new KeyValueEntity(_tmpKey,_tmpText,_tmpInteger,_tmpLongNumber,_tmpFirstExtra,_tmpSecondExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on return and on exceptions, so the cursor is always closed and the query released
      // back to RoomSQLiteQuery.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(KeyValueEntity entity) {
    database.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert does not throw; otherwise endTransaction
    // rolls the insert back.
    database.beginTransaction();
    try {
      insertAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(KeyValueEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds and executes the update for this one entity; the row count it returns is
      // discarded.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public KeyValueEntity upsert(KeyValueEntity entity) {
    database.beginTransaction();
    try {
      // Whatever the superclass upsert does on this database runs inside this transaction, so it
      // commits or rolls back as one unit.
      super.upsert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // Returns the argument itself, not a row read back from the database.
    return entity;
  }
}
