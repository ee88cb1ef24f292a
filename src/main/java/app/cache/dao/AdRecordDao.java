/*
 * Room data-access interface for the adRecord table, declaring no queries.
 */
package app.cache.dao;

import androidx.room.Dao;

@Dao
public interface AdRecordDao {

}
