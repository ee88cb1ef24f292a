/*
 * Stores events in a single table where a flags value of 0 marks a row as not yet handled. Callers
 * read unflagged rows in id order, mark an inclusive id range with updateFlags, read the count and
 * highest id of flagged rows, and purge rows by id ceiling with deleteUpTo.
 */
package app.cache.store;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface EventDao {
    /**
     * Oldest rows first, since ids ascend; at most limit rows are returned.
     */
    @Query("SELECT * FROM events WHERE flags = 0 ORDER BY id ASC LIMIT :limit")
    List<EventEntity> getUnprocessedEvents(int limit);

    @Delete
    void deleteEvent(EventEntity e);

    @Delete
    void deleteEvents(EventEntity... events);

    /**
     * COUNT gives 0 when no row is flagged, while SQL MAX then yields NULL rather than a number.
     */
    @Query("SELECT COUNT(id) AS count, MAX(id) as max_id FROM events WHERE flags <> 0")
    CountMaxId getEventStats();

    /**
     * The bound is inclusive and ignores flags: with ids 1 to 5, deleteUpTo(3) removes ids 1, 2
     * and 3 and returns 3.
     */
    @Query("DELETE FROM events WHERE id <= :includeId")
    int deleteUpTo(int includeId);

    @Insert
    void insertEvent(EventEntity e);

    @Update(entity = EventEntity.class)
    void updateEvent(StaticProp s);

    @Query("SELECT COUNT(id) FROM events WHERE flags = 0")
    int countUnflagged();

    /**
     * Both ends are inclusive, so fromId 10 and toId 12 touch up to three rows; fromId greater
     * than toId matches nothing and returns 0.
     */
    @Query("UPDATE events SET flags = :flag, updated_at = :updatedAt WHERE id >= :fromId AND id <= :toId")
    int updateFlags(int fromId, int toId, int flag, long updatedAt);
}
