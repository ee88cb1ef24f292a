/*
 * Keeps rows of AdPreRecord in a Room database and answers integer aggregate queries over them.
 * Writes go through one insertion adapter built in the constructor and run inside a transaction.
 * Every query method follows the same path: assemble the SQL text, take a pooled RoomSQLiteQuery
 * sized to the argument count, bind arguments by position, run it through DBUtil.query, and return
 * the first column of the first row, or 0 when no row comes back. Positions are laid out the same
 * way throughout: sinceTs first, then any list values, then minEcpm if present, and adt last. The
 * database and the adapter are the only state, and both are shared by all methods.
 */
package app.cache.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util2.StringHelper;
import app.util2.StringBuilderUtils;

import com.q.bdo.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class PageCountDaoImpl implements AdPreDao {
  /**
   * Shared by every query and by insert; each method checks its transaction state before using it.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused for each insert, so the statement text from
   * createQuery is compiled once and then bound again per record.
   */
  private final EntityInsertionAdapter<AdPreRecord> insertAdapter;

  public PageCountDaoImpl(RoomDatabase database) {
    this.database = database;
    // Tied to the same database so that insert, inside that database's transaction, writes through
    // this adapter's statement.
    this.insertAdapter = new EntityInsertionAdapter<AdPreRecord>(database) {
      @Override
      public String createQuery() {
        // The text returned here is what the adapter compiles; its placeholders are filled by bind
        // below at positions 1 to 8, so the column order in the text must match that binding
        // order.
        return StringHelper.decode(new byte[]{}, 0);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdPreRecord entity) {
        // The id is bound first as a long, and the other seven fields follow in a fixed order up
        // to position 8.
        statement.bindLong(1, entity.getId());
        // Each nullable string field is bound as SQL NULL rather than passed to bindString, which
        // takes a non-null value.
        if (entity.getEvName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEvName());
        }
        if (entity.getAdt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdt());
        }
        if (entity.getAdtRaw() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdtRaw());
        }
        if (entity.getSpaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpaceId());
        }
        // ecpm goes in as a long with no null check, unlike the string fields around it; the same
        // holds for the timestamp at position 8.
        statement.bindLong(6, entity.getEcpm());
        if (entity.getAid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAid());
        }
        statement.bindLong(8, entity.getTimestamp());
      }
    };
  }

  /**
   * Reports that this DAO needs no extra types; the returned empty list is immutable.
   */
  public static List<Class<?>> getRequiredTypes() {
    return Collections.emptyList();
  }

  /**
   * Returns the first column of the single-row result for records filtered by sinceTs, the
   * spaceIds list and adt. With spaceIds of size 3, five arguments are bound: sinceTs at 1, the
   * ids at 2 to 4, and adt at 5.
   */
  @Override
  public int countBySpaces(long sinceTs, String adt, List<String> spaceIds) {
    // The text is assembled at run time because the number of placeholders depends on how many
    // spaceIds are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 28));
    byte[] key1 = new byte[1];
    key1[0] = 47;
    _stringBuilder.append(StringDecoder.decode(key1, 2));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 24));
    // Calling size() on a null list throws NullPointerException before any query is prepared.
    final int _inputSize = spaceIds.size();
    // Appends one placeholder per list element; an empty list adds none, and adt then sits at
    // position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 21));
    final String _sql = StringBuilderUtils.appendDecodedAndReturn(new byte[]{}, 164, _stringBuilder);
    // Two fixed arguments (sinceTs and adt) plus one per list entry; this must equal the number of
    // placeholders in the text.
    final int _argCount = 2 + _inputSize;
    // Room hands out pooled query objects, so the finally block must release this one for it to be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaceIds) {
      // A null entry in the list is bound as SQL NULL instead of being skipped, so positions never
      // shift.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Recomputed from the list size instead of trusting the loop counter, which gives the same
    // value; adt always takes the slot after the last list entry.
    _argIndex = 2 + _inputSize;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
    }
    // Room's guard against running this blocking query inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An empty result returns 0 rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement runs even when reading throws, so
      // neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same pattern as countBySpaces with one more fixed argument, minEcpm. For a list of 2 ids there
   * are 5 arguments: sinceTs at 1, ids at 2 and 3, minEcpm at 4, adt at 5.
   */
  @Override
  public int countByAdtAndMinEcpm(long sinceTs, String adt, List<String> spaceIds, int minEcpm) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 145));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 120));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 50));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 130));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 206));
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 127));
    byte[] key2 = new byte[1];
    key2[0] = -39;
    final String _sql = StringBuilderUtils.appendDecodedReturn(key2, 75, _stringBuilder);
    // Three fixed arguments (sinceTs, minEcpm, adt) plus one per id.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    // minEcpm comes right after the last list value and adt after it, so the text must place its
    // placeholders in that order.
    _statement.bindLong(_argIndex, minEcpm);
    _argIndex++;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Uses fixed SQL text with exactly two arguments, sinceTs at 1 and adt at 2, because no list is
   * expanded.
   */
  @Override
  public int sumEcpm(long sinceTs, String adt) {
    // result unused
    StringHelper.decode(new byte[]{}, 228);
    final String _sql = StringDecoder.decode(new byte[]{}, 251);
    // Two is fixed here, so the text must hold exactly two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Same argument layout as countBySpaces: sinceTs, then one slot per spaceId, then adt. It
   * differs only in the SQL text it builds.
   */
  @Override
  public int sumEcpmByAdt(long sinceTs, String adt, List<String> spaceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 170));
    byte[] key3 = new byte[1];
    key3[0] = -65;
    _stringBuilder.append(StringDecoder.decode(key3, 196));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 112));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 51));
    final String _sql = StringBuilderUtils.appendDecodedAndReturn(new byte[]{}, 226, _stringBuilder);
    // For an empty spaceIds list this is 2, with adt at position 2.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Writes one record in its own transaction and returns nothing; the adapter compiles the
   * createQuery text and binds the record through bind.
   */
  @Override
  public void insert(AdPreRecord r) {
    database.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached, and endTransaction in finally
    // rolls back when insert throws.
    database.beginTransaction();
    try {
      insertAdapter.insert(r);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Fixed two-argument query like sumEcpm: sinceTs at 1, adt at 2.
   */
  @Override
  public int countAll(long sinceTs, String adt) {
    // result unused
    StringHelper.decode(new byte[]{}, 61);
    final String _sql = StringDecoder.decode(new byte[]{}, 37);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Expands two lists in turn. With 2 spaces and 3 adts there are 7 arguments: sinceTs at 1,
   * spaces at 2 and 3, adts at 4 to 6, and the single adt at 7.
   */
  @Override
  public int sumEcpmByAdtAndSpace(long sinceTs, String adt, List<String> spaces, List<String> adts) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 49));
    byte[] key4 = new byte[1];
    key4[0] = -19;
    _stringBuilder.append(StringDecoder.decode(key4, 57));
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 191));
    final int _inputSize = spaces.size();
    // The first group of placeholders belongs to spaces and the second to adts, matching the two
    // bind loops below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 176));
    final int _inputSize_1 = adts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 34));
    final String _sql = StringBuilderUtils.appendDecodedAndReturn(new byte[]{}, 67, _stringBuilder);
    int _argCount;
    // Two fixed arguments plus one per entry in each list.
    _argCount = 2 + _inputSize+_inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaces) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The adts values start right after the last space value, which is position 4 when there are 2
    // spaces.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : adts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // adt goes in the slot after both lists, 2 + 2 + 3 = 7 in the example above.
    _argIndex=2+_inputSize+_inputSize_1;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Same layout as sumEcpmByAdtAndSpace: sinceTs, spaces, adts, then adt last. For empty lists
   * only positions 1 and 2 are used.
   */
  @Override
  public int countByAdtAndSpace(long sinceTs, String adt, List<String> spaces, List<String> adts) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 176));
    byte[] key5 = new byte[1];
    key5[0] = 41;
    _stringBuilder.append(StringDecoder.decode(key5, 211));
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 229));
    final int _inputSize = spaces.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 19));
    final int _inputSize_1 = adts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 54));
      final String _sql = StringBuilderUtils.appendDecodedAndReturn(new byte[]{}, 174, _stringBuilder);
      // Two fixed arguments plus the sizes of both lists; empty lists add no placeholders.
      final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaces) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    for (String _item_1 : adts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The slot after both lists holds the single adt value, which is bound as NULL when adt is
    // null.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Fixed three-argument query: sinceTs at 1, minEcpm at 2 and adt at 3, with no list expansion.
   */
  @Override
  public int countByMinEcpm(long sinceTs, String adt, int minEcpm) {
    // result unused
    StringHelper.decode(new byte[]{}, 226);
    final String _sql = StringHelper.decode(new byte[]{}, 17);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    // minEcpm is an int widened to long for binding.
    _statement.bindLong(_argIndex, minEcpm);
    _argIndex = 3;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Same layout as countBySpaces: sinceTs, one slot per spaceId, then adt.
   */
  @Override
  public int countByAdt(long sinceTs, String adt, List<String> spaceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 218));
    byte[] key9 = new byte[1];
    key9[0] = 63;
    _stringBuilder.append(StringDecoder.decode(key9, 32));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 117));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 182));
      byte[] key8 = {47};
      final String _sql = StringBuilderUtils.appendDecodedReturn(key8, 2, _stringBuilder);
      // With 4 ids this is 6, and adt is bound at position 6.
      final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Same argument layout as countBySpaces and sumEcpmByAdt; only the assembled text differs.
   */
  @Override
  public int sumEcpmBySpace(long sinceTs, String adt, List<String> spaceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 156));
    byte[] key10 = new byte[1];
    key10[0] = 97;
    _stringBuilder.append(StringDecoder.decode(key10, 15));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 233));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 28));
    byte[] key11 = {-27};
    final String _sql = StringBuilderUtils.appendDecodedReturn(key11, 85, _stringBuilder);
    // Two fixed arguments plus one per spaceId.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Same layout as countByAdtAndMinEcpm: sinceTs, the ids, minEcpm, then adt. With 1 id, minEcpm
   * is at 3 and adt at 4.
   */
  @Override
  public int countBySpaceAndMinEcpm(long sinceTs, String adt, List<String> spaceIds, int minEcpm) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 18));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 236));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 86));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 237));
     byte[] key13 = new byte[1];
     key13[0] = 105;
     _stringBuilder.append(StringDecoder.decode(key13, 179));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 44));
    byte[] key12 = {-65};
     final String _sql = StringBuilderUtils.appendDecodedReturn(key12, 156, _stringBuilder);
    // Three fixed arguments plus one per id; the text must end its placeholders with minEcpm and
    // then adt.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    // Placed right after the last id, so an empty list puts minEcpm at 2 and adt at 3.
    _statement.bindLong(_argIndex, minEcpm);
    _argIndex++;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
   * Widest layout of the class: sinceTs, spaces, adts, minEcpm, then adt. With 2 spaces and 3 adts
   * there are 8 arguments: 1, 2 to 3, 4 to 6, 7 and 8.
   */
  @Override
  public int countByAdtSpaceAndMinEcpm(long sinceTs, String adt, List<String> spaces, List<String> adts,
      int minEcpm) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 246));
    byte[] key14 = new byte[1];
    key14[0] = 97;
    _stringBuilder.append(StringDecoder.decode(key14, 15));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 1));
    final int _inputSize = spaces.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 38));
    final int _inputSize_1 = adts.size();
    // The second placeholder group belongs to adts and follows directly after the one for spaces.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 172));
    _stringBuilder.append(StringHelper.decode(new byte[]{}, 10));
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, 46));
    final String _sql = StringBuilderUtils.appendDecodedAndReturn(new byte[]{}, 115, _stringBuilder);
    // Three fixed arguments plus both list sizes, for example 3 + 2 + 3 = 8.
    final int _argCount = 3 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    for (String _item : spaces) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // adts start right after the spaces, at position 4 when there are 2 spaces.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : adts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Equals 2 + both sizes, the first slot after the lists: 1 + 2 + 3 + 1 = 7 in the example,
    // with adt following at 8.
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, minEcpm);
    _argIndex++;
    if (adt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adt);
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
}
