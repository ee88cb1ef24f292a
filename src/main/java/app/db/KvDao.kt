/*
 * Room data access for a key-value table: it looks rows up by key, inserts or updates them, and
 * has a transactional upsert that fills in unset timestamps before writing.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KeyValueEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KeyValueEntity)

    @Update
    abstract fun update(entity: KeyValueEntity)

    /**
     * The lookup and the write run in one database transaction, so the choice between update and
     * insert rests on a row that cannot change before the write.
     */
    @Transaction
    open fun upsert(entity: KeyValueEntity): KeyValueEntity {
        val now = System.currentTimeMillis()
        // Zero counts as unset, so a timestamp the caller set is kept. For example, updatedAt 5000
        // stays 5000, and 0 becomes the current time.
        if (entity.createdAt == 0L) {
            entity.createdAt = now
        }
        if (entity.updatedAt == 0L) {
            entity.updatedAt = now
        }
        // An existing row keeps its original creation time.
        val existing = findByKey(entity.key)
        if (existing != null) {
            entity.createdAt = existing.createdAt
            update(entity)
        } else {
            insert(entity)
        }
        // Returns the caller's own object, now changed to hold the stored timestamps.
        return entity
    }
}
