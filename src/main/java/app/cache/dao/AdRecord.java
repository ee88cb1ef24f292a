package app.cache.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "adRecord")
public final class AdRecord {
    // Nothing reads or writes a column of this table: it holds only its key
    @PrimaryKey(autoGenerate = true)
    public long id;
}
