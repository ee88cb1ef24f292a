/*
 * Declares the Room data access contract for alarm clocks: one observable read of all rows, sorted
 * by hour and then minute, plus single and batch inserts, update and delete.
 */
package app.alarm.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.alarm.AlarmClock;

import java.util.List;

@Dao
public interface AlarmClockDao {

    @Query("SELECT * FROM tb_alarm_clock order by ac_time_hour,ac_time_minute")
    LiveData<List<AlarmClock>> getAll();

    @Insert
    void insertAll(final AlarmClock ... alarmClocks);

    /**
     * Returns the row id that the database assigns to the new row.
     */
    @Insert
    long insert(final AlarmClock alarmClock);

    @Update
    int update(final AlarmClock alarmClock);

    @Delete
    int delete(final AlarmClock alarmClock);
}
