/*
 * Declares the Room data-access contract for recycled items in recycled_table: a single-row
 * insert, whole-table reads both observable and one-shot, a mime-type filter, and deletes by id or
 * of every row.
 */
package app.recycled.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.recycle.model.RecycledItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface RecycledDao {
  /**
   * On a key conflict the existing row is replaced. The returned long is the row id of the written
   * row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(RecycledItem tag);

  @Query("SELECT * FROM recycled_table")
  LiveData<List<RecycledItem>> observeAll();

  @Query("SELECT * FROM recycled_table")
  List<RecycledItem> getAll();


  @Query("DELETE FROM recycled_table")
  void deleteAll();

  @Query("SELECT * FROM recycled_table where mimeType = :mimeType")
  LiveData<List<RecycledItem>> findByMimeType(String mimeType);

  @Query("DELETE FROM recycled_table where _id = :id")
  void deleteById(long id);
}
