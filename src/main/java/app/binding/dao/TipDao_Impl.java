/*
 * Implements the knowledge-entry lookup against a Room database. The query method takes a pooled
 * statement, binds the title and type, runs it, and maps each cursor row to a KnowledgeEntry. The
 * constructor keeps the database for later queries and also builds an insertion adapter whose bind
 * step fills four positional parameters from an entry. Each query releases its cursor and
 * statement before it returns or throws.
 */
package app.binding.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.action.KnowledgeEntry;
import app.util.crypto.strings.impl.StringDecoder;

import com.q.bdo.StringDecoder2;

import java.util.ArrayList;
import java.util.List;

public final class TipDao_Impl implements TipDao {
  /**
   * Database that every query runs against; it is set once in the constructor.
   */
  public final RoomDatabase __db;

  public TipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is built but not kept; this DAO exposes no insert.
    new EntityInsertionAdapter<KnowledgeEntry>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decodeString(new byte[] { }, 173);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KnowledgeEntry value) {
        // Slots 1 to 4 take term, meaning, level and key. Null strings are bound as SQL NULL
        // rather than skipped, so the slot count stays fixed.
        if (value.term == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.term);
        }
        if (value.meaning == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.meaning);
        }
        statement.bindLong(3, value.level);
        statement.bindLong(4, value.key);
      }
    };
  }

  @Override
  public List<KnowledgeEntry> findByTitleAndType(int type, String title) {
    StringDecoder2.decodeString(new byte[] { }, 63);
    final String _sql = StringDecoder.decodeString(new byte[] { }, 175);
    // Takes a statement with room for two arguments from Room's shared pool; the finally block
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Title fills slot 1 and type fills slot 2, the reverse of the parameter order; a null title
    // binds NULL.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned rather than copying it, and null means there is
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if any expected column is missing from the result, before any row is read.
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[] { }, 196));
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[] { }, 23));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.decodeString(new byte[] { }, 132));
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.decodeString(new byte[] { }, 214));
      final List<KnowledgeEntry> _result = new ArrayList<KnowledgeEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KnowledgeEntry _item;
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        // The key is not a constructor argument, so it is set on the entry after construction.
        _item = new KnowledgeEntry(_tmpTerm,_tmpMeaning,_tmpLevel);
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        _item.key = _tmpKey;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
