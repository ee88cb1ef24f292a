package app.catalog.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A battery-level sample of the battery-drop reminder (BatteryCleaner): when it was taken and the level in percent. */
@Entity(tableName = "scene_battery")
public class SceneBatteryData {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long time;
    private int level;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
