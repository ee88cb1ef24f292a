/*
 * Implements the event DAO on a Room database. The constructor builds the insert, delete and
 * update adapters and two shared statements once, and the methods reuse them for every call. Each
 * write wraps its work in a transaction that is marked successful only after the statement
 * returns, so a failure rolls it back. Each read acquires a pooled query, binds its arguments, and
 * maps the cursor by column name; the cursor and query are released in a finally block.
 */
package app.cache.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q.bdo.StringDecoder;

import app.common.util.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDaoImpl implements EventDao {
    /**
     * Every adapter and shared statement is created against this database, and each method asserts
     * it is not inside a suspending transaction before using it.
     */
    private final RoomDatabase __db;

    /**
     * Used by insertEvent; its bind fills eleven positional parameters from an EventEntity.
     */
    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    /**
     * Used by deleteEvent and deleteEvents, matching on the row id alone.
     */
    private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

    /**
     * Updates event rows from a StaticProp, which carries only id, flags and updatedAt, instead of
     * a full entity.
     */
    private final EntityDeletionOrUpdateAdapter<StaticProp> __updateAdapterOfEventEntity;

    /**
     * Shared so that repeated updateFlags calls reuse one compiled statement; each acquire is
     * paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFlags;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Parameters are bound in a fixed order: row id, name, type, level, created, created UTC,
        // updated, flags, user id, static id, props. That order must match the placeholders in the
        // text createQuery returns.
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                return TextDecoder.decode(new byte[]{}, 10);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                stmt.bindLong(1, value.getRowId());
                // Android's bindString rejects null, so each nullable text field is bound as SQL
                // NULL instead.
                if (value.getEventName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEventName());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEventType());
                }
                if (value.getEventLevel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventLevel());
                }
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getCreatedAtUtc());
                stmt.bindLong(7, value.getUpdatedAt());
                stmt.bindLong(8, value.getFlags());
                stmt.bindLong(9, value.getUserId());
                stmt.bindLong(10, value.getStaticPId());
                if (value.getProps() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProps());
                }
            }
        };
        // Only the row id is bound, so other fields of the passed entity do not affect which row
        // is deleted.
        this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 152);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                stmt.bindLong(1, value.getRowId());
            }
        };
        // Position 1 and position 4 both take getId, so the new id value and the row matched come
        // from the same field; flags and updatedAt fill positions 2 and 3.
        this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<StaticProp>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 11);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StaticProp value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFlags());
                stmt.bindLong(3, value.getUpdatedAt());
                stmt.bindLong(4, value.getId());
            }
        };
        this.__preparedStmtOfUpdateFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = TextDecoder.decode(new byte[]{}, 3);
                return StringDecoder.decode(new byte[]{}, 72);
            }
        };
        this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = TextDecoder.decode(new byte[]{}, 51);
                return TextDecoder.decode(new byte[]{}, 137);
            }
        };
    }

    /**
     * The entity's columns are plain text and numbers, so no type converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<EventEntity> getUnprocessedEvents(final int limit) {
        TextDecoder.decode(new byte[]{}, 245);
        final String _sql = TextDecoder.decode(new byte[]{}, 170);
        // The 1 reserves one argument slot for the limit; the pooled query must be released, which
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved once before the loop; a missing column throws here
            // before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 244));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 219));
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 170));
            final int _cursorIndexOfEventLevel = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 111));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 144));
            final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 180));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 244));
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 23));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 250));
            final int _cursorIndexOfStaticPId = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 153));
            final int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 243));
            // The list is presized to the cursor's row count, so with limit 2 and five unflagged
            // rows it holds two entities.
            final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventEntity _item;
                _item = new EventEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final String _tmpEventName;
                // Text columns are checked with isNull so a stored NULL stays null on the entity.
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                _item.setEventName(_tmpEventName);
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _item.setEventType(_tmpEventType);
                final String _tmpEventLevel;
                if (_cursor.isNull(_cursorIndexOfEventLevel)) {
                    _tmpEventLevel = null;
                } else {
                    _tmpEventLevel = _cursor.getString(_cursorIndexOfEventLevel);
                }
                _item.setEventLevel(_tmpEventLevel);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final long _tmpCreatedAtUtc;
                _tmpCreatedAtUtc = _cursor.getLong(_cursorIndexOfCreatedAtUtc);
                _item.setCreatedAtUtc(_tmpCreatedAtUtc);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item.setUpdatedAt(_tmpUpdatedAt);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                _item.setFlags(_tmpFlags);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final int _tmpStaticPId;
                _tmpStaticPId = _cursor.getInt(_cursorIndexOfStaticPId);
                _item.setStaticPId(_tmpStaticPId);
                final String _tmpProps;
                if (_cursor.isNull(_cursorIndexOfProps)) {
                    _tmpProps = null;
                } else {
                    _tmpProps = _cursor.getString(_cursorIndexOfProps);
                }
                _item.setProps(_tmpProps);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * If handle throws, setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    @Override
    public void deleteEvent(final EventEntity e) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfEventEntity.handle(e);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * handleMultiple runs the delete once per entity inside one transaction, so a failure on any
     * entity undoes all of them; an empty array commits without changes.
     */
    @Override
    public void deleteEvents(final EventEntity... events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfEventEntity.handleMultiple(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Yields null only when the cursor returns no row; otherwise count and max id are read by
     * column name into a CountMaxId.
     */
    @Override
    public CountMaxId getEventStats() {
        final String _sql = TextDecoder.decode(new byte[]{}, 240);
        // Zero argument slots are reserved because nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 223), 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 64));
            final int _cursorIndexOfMaxId = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 89));
            final CountMaxId _result;
            if (_cursor.moveToFirst()) {
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpMax_id;
                _tmpMax_id = _cursor.getInt(_cursorIndexOfMaxId);
                _result = new CountMaxId(_tmpCount,_tmpMax_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The statement is acquired and bound before the transaction starts, and released only after
     * endTransaction, so it is not reused mid-transaction.
     */
    @Override
    public int deleteUpTo(final int includeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, includeId);
        __db.beginTransaction();
        try {
            // The return value is the number of rows the statement changed, as reported by
            // executeUpdateDelete.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUpTo.release(_stmt);
        }
    }

    /**
     * The entity's row id is bound as given, and the inserted row id is not returned to the
     * caller.
     */
    @Override
    public void insertEvent(final EventEntity e) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEventEntity.insert(e);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Commits only if the adapter's update completes; a thrown error leaves the row unchanged.
     */
    @Override
    public void updateEvent(final StaticProp s) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfEventEntity.handle(s);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads the single value from column 0 of the first row; an empty cursor gives 0 instead of
     * null.
     */
    @Override
    public int countUnflagged() {
        StringDecoder.decode(new byte[]{}, 122);
        final String _sql = TextDecoder.decode(new byte[]{}, 124);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Binding follows placeholder order, not argument order: flag goes first, then updatedAt, then
     * fromId and toId. The result is the count of rows changed, for example 3 for ids 10 to 12
     * when all exist.
     */
    @Override
    public int updateFlags(final int fromId, final int toId, final int flag, final long updatedAt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlags.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, flag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, fromId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, toId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFlags.release(_stmt);
        }
    }
}
