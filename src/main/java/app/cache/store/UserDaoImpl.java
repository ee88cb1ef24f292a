/*
 * Room-style data access for StaticProps rows, built on one shared RoomDatabase. The constructor
 * creates one insertion adapter and three update adapters. Each write method wraps exactly one
 * adapter call in its own transaction. The two read methods borrow a pooled RoomSQLiteQuery and
 * read it through a cursor, then close the cursor and release the query in finally. All SQL text
 * and column names come from TextDecoder or StringDecoder at run time, so bind positions and
 * column lookups must stay in step with those strings.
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

import app.util.text.codec.impl.TextDecoder;
import com.q.bdo.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class UserDaoImpl implements StaticPropDao {
    /**
     * Shared database that every method checks for suspending transactions and opens its
     * transactions or queries on.
     */
    private final RoomDatabase db;
    /**
     * Writes a full StaticProps row; its statement is built from createQuery and reused by later
     * inserts.
     */
    private final EntityInsertionAdapter<StaticProps> __insertionAdapterOfStaticProps;
    /**
     * Updates only the columns carried by AppPropsRecord, keyed by its rowId.
     */
    private final EntityDeletionOrUpdateAdapter<AppPropsRecord> __updateAdapterOfAppPropsRecord;
    /**
     * Updates the install and IP columns carried by InstallInfo, keyed by its rowId.
     */
    private final EntityDeletionOrUpdateAdapter<InstallInfo> __updateAdapterOfInstallInfo;
    /**
     * Rewrites every StaticProps column, keyed by its id.
     */
    private final EntityDeletionOrUpdateAdapter<StaticProps> __updateAdapterOfStaticProps;

    /**
     * All four adapters are created here against the same database, so later calls only bind
     * values and run the statements.
     */
    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.__insertionAdapterOfStaticProps = new EntityInsertionAdapter<StaticProps>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The bind method below fills 12 positions, so this statement text must have
                // matching placeholders in the same order.
                return TextDecoder.decode(new byte[0], 160);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StaticProps staticProps) {
                supportSQLiteStatement.bindLong(1, staticProps.getId());
                if (staticProps.getInstallId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, staticProps.getInstallId());
                }
                if (staticProps.getAttributionId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, staticProps.getAttributionId());
                }
                if (staticProps.getOaid() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, staticProps.getOaid());
                }
                if (staticProps.getGaid() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, staticProps.getGaid());
                }
                if (staticProps.getIp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, staticProps.getIp());
                }
                if (staticProps.getIpCountry() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, staticProps.getIpCountry());
                }
                if (staticProps.getIpRegion() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, staticProps.getIpRegion());
                }
                if (staticProps.getIpCity() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, staticProps.getIpCity());
                }
                if (staticProps.getProps() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, staticProps.getProps());
                }
                // The timestamps are primitives, so they are always bound with no null branch.
                supportSQLiteStatement.bindLong(11, staticProps.getCreatedAt());
                supportSQLiteStatement.bindLong(12, staticProps.getUpdatedAt());
            }
        };
        this.__updateAdapterOfStaticProps = new EntityDeletionOrUpdateAdapter<StaticProps>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The bind method below fills 13 positions, and this statement's text must place
                // them in that order.
                return StringDecoder.decode(new byte[0], 230);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StaticProps staticProps) {
                // Positions 1 to 12 mirror the insert binding, so changing a column means editing
                // both adapters identically.
                supportSQLiteStatement.bindLong(1, staticProps.getId());
                if (staticProps.getInstallId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, staticProps.getInstallId());
                }
                if (staticProps.getAttributionId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, staticProps.getAttributionId());
                }
                if (staticProps.getOaid() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, staticProps.getOaid());
                }
                if (staticProps.getGaid() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, staticProps.getGaid());
                }
                if (staticProps.getIp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, staticProps.getIp());
                }
                if (staticProps.getIpCountry() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, staticProps.getIpCountry());
                }
                if (staticProps.getIpRegion() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, staticProps.getIpRegion());
                }
                if (staticProps.getIpCity() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, staticProps.getIpCity());
                }
                if (staticProps.getProps() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, staticProps.getProps());
                }
                supportSQLiteStatement.bindLong(11, staticProps.getCreatedAt());
                supportSQLiteStatement.bindLong(12, staticProps.getUpdatedAt());
                // The id is bound a second time at position 13 as the row key. For example, an
                // entity with id 5 binds 5 at both position 1 and position 13.
                supportSQLiteStatement.bindLong(13, staticProps.getId());
            }
        };
        this.__updateAdapterOfInstallInfo = new EntityDeletionOrUpdateAdapter<InstallInfo>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The bind method below fills 11 positions in this statement's text.
                return StringDecoder.decode(new byte[0], 157);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InstallInfo installInfo) {
                // rowId fills position 1, and positions 2 to 9 take eight nullable strings. No
                // props or createdAt value is bound, so this update carries only install and IP
                // data plus updatedAt.
                supportSQLiteStatement.bindLong(1, installInfo.getRowId());
                if (installInfo.getInstallId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, installInfo.getInstallId());
                }
                if (installInfo.getAttrId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, installInfo.getAttrId());
                }
                if (installInfo.getOaid() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, installInfo.getOaid());
                }
                if (installInfo.getGaid() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, installInfo.getGaid());
                }
                if (installInfo.getIp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, installInfo.getIp());
                }
                if (installInfo.getIpCountry() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, installInfo.getIpCountry());
                }
                if (installInfo.getIpRegion() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, installInfo.getIpRegion());
                }
                if (installInfo.getIpCity() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, installInfo.getIpCity());
                }
                // updatedAt fills position 10, and rowId is repeated at 11 as the key. For
                // example, rowId 3 binds 3 at positions 1 and 11.
                supportSQLiteStatement.bindLong(10, installInfo.getUpdatedAt());
                supportSQLiteStatement.bindLong(11, installInfo.getRowId());
            }
        };
        this.__updateAdapterOfAppPropsRecord = new EntityDeletionOrUpdateAdapter<AppPropsRecord>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The bind method below fills four positions in this statement's text.
                return StringDecoder.decode(new byte[0], 158);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AppPropsRecord appPropsRecord) {
                // Binding order is rowId, props (NULL when absent), updatedAt, then rowId again as
                // the key. With rowId 1 and props null, the bindings are 1, NULL, updatedAt, 1.
                supportSQLiteStatement.bindLong(1, appPropsRecord.getRowId());
                if (appPropsRecord.getProps() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, appPropsRecord.getProps());
                }
                supportSQLiteStatement.bindLong(3, appPropsRecord.getUpdatedAt());
                supportSQLiteStatement.bindLong(4, appPropsRecord.getRowId());
            }
        };
    }

    /**
     * The result is empty because every bound or read field maps directly to SQLite integer or
     * text values.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertRow(StaticProps staticProps) {
        // This check makes the call fail instead of blocking when it runs inside a suspending
        // transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfStaticProps.insert(staticProps);
            // This line is reached only if the insert did not throw. Otherwise endTransaction in
            // finally rolls the insert back rather than committing it.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateRow(StaticProps staticProps) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is dropped here. An entity whose
            // id matches no row changes nothing and raises no error.
            this.__updateAdapterOfStaticProps.handle(staticProps);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updatePatch(InstallInfo installInfo) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // An InstallInfo whose rowId matches no row changes nothing, and the caller is not
            // told.
            this.__updateAdapterOfInstallInfo.handle(installInfo);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateStaticProp(AppPropsRecord appPropsRecord) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Only the props and updatedAt values bound by the adapter are written, and the row is
            // matched on rowId.
            this.__updateAdapterOfAppPropsRecord.handle(appPropsRecord);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int countRows() {
        // decoded value is not used
        TextDecoder.decode(new byte[0], 167);
        // The query is acquired with 0 arguments because its text takes no bound parameters.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[0], 209), 0);
        this.db.assertNotSuspendingTransaction();
        // The cursor is not copied, and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both are returned
            // even if reading throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public StaticProps getFirstRow() {
        StaticProps staticProps;
        // decoded value is not used
        StringDecoder.decode(new byte[0], 53);
        // The query is acquired with 0 arguments, so its text must contain no placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[0], 228), 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // All 12 column indexes are looked up by name before any row is read. A renamed or
            // missing column throws here, before any StaticProps object is built.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 159));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 180));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 155));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 50));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 162));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 167));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 46));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 178));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 203));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 112));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 124));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 95));
            // Only the first row is read, and an empty result returns null, so callers must handle
            // an absent record.
            if (query.moveToFirst()) {
                StaticProps staticProps2 = new StaticProps();
                // The id is read as an int, although the adapters bind it with bindLong.
                staticProps2.setId(query.getInt(columnIndexOrThrow));
                // Each text column is checked with isNull first, so a stored NULL becomes a null
                // field rather than passing through getString.
                staticProps2.setInstallId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                staticProps2.setAttributionId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                staticProps2.setOaid(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                staticProps2.setGaid(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                staticProps2.setIp(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                staticProps2.setIpCountry(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                staticProps2.setIpRegion(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                staticProps2.setIpCity(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                staticProps2.setProps(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                // The timestamps are read with getLong, matching the bindLong calls in the insert
                // and update adapters.
                staticProps2.setCreatedAt(query.getLong(columnIndexOrThrow11));
                staticProps2.setUpdatedAt(query.getLong(columnIndexOrThrow12));
                staticProps = staticProps2;
            } else {
                staticProps = null;
            }
            return staticProps;
        } finally {
            // Closing the cursor before releasing the query returns both resources whether a row
            // was found or an exception was thrown.
            query.close();
            acquire.release();
        }
    }
}
