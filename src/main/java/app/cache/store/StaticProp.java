/*
 * Mutable row holder mapping the flags, id and updated_at columns to plain fields, with one getter
 * and one setter for each field.
 */
package app.cache.store;

import androidx.room.ColumnInfo;

public final class StaticProp {

    /**
     * Primitive fields default to 0 until their setters are called.
     */
    @ColumnInfo(name = "flags")
    private int flags;

    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "updated_at")
    private long updatedAt;

    public final int getFlags() {
        return this.flags;
    }

    public final long getId() {
        return this.id;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setUpdatedAt(long j) {
        this.updatedAt = j;
    }
}
