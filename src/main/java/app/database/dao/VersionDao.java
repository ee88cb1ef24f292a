/*
 * A Room DAO that looks up one versionDB row by version_name.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.cache.entity.VersionEntity;

@Dao
public interface VersionDao {
    @Query("SELECT * FROM versionDB WHERE version_name = :name")
    VersionEntity getVersionByName(String name);
}
