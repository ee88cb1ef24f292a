/*
 * Implements UserDao on a RoomDatabase using one insertion adapter and two update adapters, each
 * binding UserEntity-related fields in a fixed parameter order. Each write runs inside its own
 * transaction. The two lookups run a query, find six columns by name, and map only the first
 * cursor row to a UserEntity, or return null when the query finds no row. SQL text and column
 * names come from StringDecoder and ByteStringDecoder calls.
 */
package app.cache.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q.bdo.StringDecoder;

import app.util2.strings.codec.bytes.ByteStringDecoder;

import java.util.Collections;
import java.util.List;

public final class StaticPropDaoImpl implements UserDao {
    private final RoomDatabase db;
    /**
     * Binds six parameters per row in this order: rowId, userId, props, createdAt, updatedAt,
     * logoutAt.
     */
    private final EntityInsertionAdapter<UserEntity> insertAdapter;
    /**
     * Writes userId and updatedAt from a UserIdRecord, with rowId bound at the first and last
     * positions.
     */
    private final EntityDeletionOrUpdateAdapter<UserIdRecord> flagUpdateAdapter;
    /**
     * Writes props and updatedAt from a PropsRecord, with rowId bound at the first and last
     * positions.
     */
    private final EntityDeletionOrUpdateAdapter<PropsRecord> keyUpdateAdapter;

    public StaticPropDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<UserEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 74);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.getRowId());
                // SupportSQLiteStatement.bindString does not take null, so a null userId is bound
                // as SQL NULL instead.
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getProps() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProps());
                }
                // The three timestamps are primitive longs, so they are bound with no null check.
                statement.bindLong(4, value.getCreatedAt());
                statement.bindLong(5, value.getUpdatedAt());
                statement.bindLong(6, value.getLogoutAt());
            }
        };
        this.flagUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserIdRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                return ByteStringDecoder.decode(new byte[]{}, 69);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserIdRecord value) {
                statement.bindLong(1, value.getRowId());
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                statement.bindLong(3, value.getUpdatedAt());
                // rowId is bound at both position 1 and position 4, so the query text must have
                // exactly four placeholders in this order.
                statement.bindLong(4, value.getRowId());
            }
        };
        this.keyUpdateAdapter = new EntityDeletionOrUpdateAdapter<PropsRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 134);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PropsRecord value) {
                statement.bindLong(1, value.getRowId());
                if (value.getProps() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProps());
                }
                statement.bindLong(3, value.getUpdatedAt());
                // Uses the same four-slot layout as the flag adapter, with props in place of
                // userId.
                statement.bindLong(4, value.getRowId());
            }
        };
    }

    /**
     * The mapped columns are plain strings and numbers, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final UserEntity props) {
        // Room throws here if a suspending transaction is active, because this blocking write must
        // not run inside one.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(props);
            // Marks the transaction successful only after the adapter returns; if it throws,
            // endTransaction in finally rolls the change back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(UserIdRecord flags) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded here, so an update
            // that matches no row passes silently.
            this.flagUpdateAdapter.handle(flags);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(PropsRecord props) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.keyUpdateAdapter.handle(props);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public UserEntity findById(int rowId) {
        // The decoded value is not used
        ByteStringDecoder.decode(new byte[]{}, 216);
        // The query is acquired with one argument slot, and rowId fills index 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 150), 1);
        acquire.bindLong(1, rowId);
        this.db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal.
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // Each lookup throws if the result set lacks that column, so a schema mismatch fails
            // before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 11));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, ByteStringDecoder.decode(new byte[]{}, 28));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 19));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, ByteStringDecoder.decode(new byte[]{}, 59));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, ByteStringDecoder.decode(new byte[]{}, 199));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, ByteStringDecoder.decode(new byte[]{}, 124));
            UserEntity userEntity = null;
            // Only the first row is mapped; an empty result leaves userEntity null and that null
            // is returned.
            if (query.moveToFirst()) {
                UserEntity userEntity2 = new UserEntity();
                // rowId is read with getInt although it is written with bindLong, so values beyond
                // the int range would not come back intact.
                userEntity2.setRowId(query.getInt(columnIndexOrThrow));
                userEntity2.setUserId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userEntity2.setProps(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                userEntity2.setCreatedAt(query.getLong(columnIndexOrThrow4));
                userEntity2.setUpdatedAt(query.getLong(columnIndexOrThrow5));
                userEntity2.setLogoutAt(query.getLong(columnIndexOrThrow6));
                userEntity = userEntity2;
            }
            return userEntity;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query is
            // released every time.
            query.close();
            acquire.release();
        }
    }

    @Override
    public UserEntity findLatestLoggedIn() {
        // The decoded value is not used
        ByteStringDecoder.decode(new byte[]{}, 192);
        // This query takes no bound arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(ByteStringDecoder.decode(new byte[]{}, 76), 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 57));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 234));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, ByteStringDecoder.decode(new byte[]{}, 229));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, ByteStringDecoder.decode(new byte[]{}, 242));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 202));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 119));
            UserEntity userEntity = null;
            // Maps the first row in the same way as findById; if the query finds no row, the
            // method returns null.
            if (query.moveToFirst()) {
                UserEntity userEntity2 = new UserEntity();
                userEntity2.setRowId(query.getInt(columnIndexOrThrow));
                userEntity2.setUserId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userEntity2.setProps(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                userEntity2.setCreatedAt(query.getLong(columnIndexOrThrow4));
                userEntity2.setUpdatedAt(query.getLong(columnIndexOrThrow5));
                userEntity2.setLogoutAt(query.getLong(columnIndexOrThrow6));
                userEntity = userEntity2;
            }
            return userEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
