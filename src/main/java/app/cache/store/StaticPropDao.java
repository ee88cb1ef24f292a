/*
 * Room DAO for the static_props table, with one insert, two reads, one full-row update and two
 * partial updates that map other record types onto StaticProps columns.
 */
package app.cache.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface StaticPropDao {

    @Insert
    void insertRow(StaticProps props);

    /**
     * Rows whose id is 0 or less are left out of this read and out of countRows.
     */
    @Query("SELECT * FROM static_props WHERE id > 0 LIMIT 1")
    StaticProps getFirstRow();

    @Query("SELECT COUNT(id) FROM static_props WHERE id > 0")
    int countRows();

    @Update
    void updateRow(StaticProps props);

    @Update(entity = StaticProps.class)
    void updatePatch(InstallInfo props);

    @Update(entity = StaticProps.class)
    void updateStaticProp(AppPropsRecord props);
}
