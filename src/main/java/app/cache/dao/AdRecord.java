package app.cache.dao;

import androidx.room.Entity;

@Entity(tableName = "adRecord")
public final class AdRecord {

}
