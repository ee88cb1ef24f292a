/*
 * A Room DAO of read-only queries over the CleanDB table, each returning CleanRecord rows. Rows
 * are filtered by junk_type, file_type, _id, app_name or pkg_name, or by whether a name appears in
 * a given list. Room generates the implementation and expands each list parameter into the IN
 * clause.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.cache.entity.CleanRecord;

import java.util.List;

@Dao
public interface JunkDao {
    @Query("SELECT * FROM CleanDB")
    List<CleanRecord> getAllJunk();

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate")
    List<CleanRecord> getJunkByCategory(int cate);

    @Query("SELECT * FROM CleanDB WHERE file_type = :type")
    List<CleanRecord> getJunkByFileType(int type);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND file_type = :type")
    List<CleanRecord> getJunkByCategoryAndFileType(int cate, int type);

    /**
     * Returns a single record, or null from Room when no row has this _id.
     */
    @Query("SELECT * FROM CleanDB WHERE _id = :id")
    CleanRecord getJunkById(long id);

    @Query("SELECT * FROM CleanDB WHERE app_name = :appName")
    List<CleanRecord> getJunkByAppName(String appName);

    @Query("SELECT * FROM CleanDB WHERE pkg_name = :packageName")
    List<CleanRecord> getJunkByPackageName(String packageName);

    /**
     * In SQL, a row whose pkg_name is NULL fails NOT IN, so such rows are not returned.
     */
    @Query("SELECT * FROM CleanDB WHERE pkg_name NOT IN (:names) ")
    List<CleanRecord> getJunkExcludingPackages(List<String> names);

    /**
     * Parameters bind by name, so listing names before cate does not matter to the SQL.
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name NOT IN (:names)")
    List<CleanRecord> getJunkByCategoryExcludingPackages(List<String> names, int cate);

    @Query("SELECT * FROM CleanDB WHERE app_name IN (:names)")
    List<CleanRecord> getJunkByAppNames(List<String> names);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name IN (:names)")
    List<CleanRecord> getJunkByCategoryAndPackages(List<String> names, int cate);

    @Query("SELECT * FROM CleanDB WHERE pkg_name IN (:names)")
    List<CleanRecord> getJunkByPackages(List<String> names);
}
