/*
 * Room DAO for the adpre table, with one insert and queries that count rows or sum their ecpm.
 * Every query keeps only rows created at or before endTs whose event name equals ev. The queries
 * differ in which extra filters they add: adt list, space id list, or a minimum ecpm.
 */
package app.cache.dao2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AdPreDao {
  @Insert
  void insertRecord(AdPreRecord preRecord);

  /**
   * Applies only the time and event filters, so it counts every matching row regardless of adt,
   * space or ecpm.
   */
  @Query("select count(id) from adpre where created_at <= :endTs and ev_name = :ev")
  int countAll(long endTs, String ev);

  /**
   * Room expands the list into the IN clause; in SQLite an empty list matches no rows, which gives
   * a count of 0.
   */
  @Query("select count(id) from adpre where created_at <= :endTs and adt in (:adt) and ev_name = :ev")
  int countByAdt(long endTs, String ev, List<String> adt);

  @Query("select count(id) from adpre where created_at <= :endTs and adt in (:adt) and space_id in (:spaceId) and ev_name = :ev")
  int countByAdtAndSpace(long endTs, String ev, List<String> adt, List<String> spaceId);

  /**
   * Despite its name, maxEcpm is an inclusive lower bound: with maxEcpm 100, a row with ecpm 100
   * is counted and one with 99 is not.
   */
  @Query("select count(id) from adpre where created_at <= :endTs and adt in (:adt) and space_id in (:spaceId) and ecpm >= :maxEcpm and ev_name = :ev")
  int countByAdtSpaceAndMinEcpm(long endTs, String ev, List<String> adt, List<String> spaceId, int maxEcpm);

  @Query("select count(id) from adpre where created_at <= :endTs and ecpm >= :maxEcpm and ev_name = :ev")
  int countByMinEcpm(long endTs, String ev, int maxEcpm);

  @Query("select count(id) from adpre where created_at <= :endTs and space_id in (:spaceId) and ev_name = :ev")
  int countBySpaces(long endTs, String ev, List<String> spaceId);

  @Query("select count(id) from adpre where created_at <= :endTs and space_id in (:spaceId) and ecpm >= :maxEcpm and ev_name = :ev")
  int countBySpaceAndMinEcpm(long endTs, String ev, List<String> spaceId, int maxEcpm);

  @Query("select count(id) from adpre where created_at <= :endTs and adt in (:adt) and ecpm >= :maxEcpm and ev_name = :ev")
  int countByAdtAndMinEcpm(long endTs, String ev, List<String> adt, int maxEcpm);

  /**
   * In SQL, a sum over no matching rows is NULL rather than 0, unlike the count queries.
   */
  @Query("select sum(ecpm) from adpre where created_at <= :endTs and adt in (:adt) and space_id in (:spaceId) and ev_name = :ev")
  int sumEcpmByAdtAndSpace(long endTs, String ev, List<String> adt, List<String> spaceId);

  @Query("select sum(ecpm) from adpre where created_at <= :endTs and space_id in (:spaceId) and ev_name = :ev")
  int sumEcpmBySpace(long endTs, String ev, List<String> spaceId);

  @Query("select sum(ecpm) from adpre where created_at <= :endTs and adt in (:adt) and ev_name = :ev")
  int sumEcpmByAdt(long endTs, String ev, List<String> adt);

  /**
   * Sums ecpm over every row with the given event up to endTs, with no adt or space filter.
   */
  @Query("select sum(ecpm) from adpre where created_at <= :endTs and ev_name = :ev")
  int sumEcpm(long endTs, String ev);
}
