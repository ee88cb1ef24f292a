/*
 * Room reads and writes the scene_battery table: single samples are inserted or deleted, and rows
 * are read in full, read by time, or cleared all at once.
 */
package app.catalog.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/** The battery-level samples of BatteryDatabase. */
@Dao
interface SceneBatteryDao {
    @Insert
    fun insert(data: SceneBatteryData)

    @Delete
    fun delete(data: SceneBatteryData)

    /**
     * The comparison is strict, so a sample whose time equals the argument is not returned.
     */
    @Query("SELECT * FROM scene_battery WHERE time < :time")
    fun getBefore(time: Long): List<SceneBatteryData>

    @Query("SELECT * FROM scene_battery")
    fun getAll(): List<SceneBatteryData>

    @Query("DELETE FROM scene_battery")
    fun deleteAll()
}
