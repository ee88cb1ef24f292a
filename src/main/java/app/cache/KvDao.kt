/*
 * Room data access for the kvlite table, keyed by the keys column. upsert looks up the row by key
 * inside a transaction, then inserts it or updates it, filling zero timestamps with the current
 * time and keeping the stored creation time. upsertAll repeats this for each item within one
 * enclosing transaction and returns the same mutated list.
 */
package app.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    @Transaction
    open fun upsertAll(items: List<KvItem>): List<KvItem> {
        items.forEach { upsert(it) }
        return items
    }

    @Transaction
    open fun upsert(item: KvItem): KvItem {
        val now = System.currentTimeMillis()
        // Zero means unset: with both fields zero and now=1000, both become 1000, while a nonzero
        // updatedAt passed in is kept as is.
        if (item.createdAt == 0L) item.createdAt = now
        if (item.updatedAt == 0L) item.updatedAt = now
        val current = findByKey(item.keys)
        if (current == null) {
            insert(item)
        } else {
            // 已存在的记录保留原始创建时间
            item.createdAt = current.createdAt
            update(item)
        }
        return item
    }

    @Update
    abstract fun updateAll(items: List<KvItem>): Int

    @Update
    abstract fun update(item: KvItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<KvItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: KvItem)

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    @Delete
    abstract fun delete(item: KvItem): Int

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvItem?
}
