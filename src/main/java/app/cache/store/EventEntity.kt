/*
 * Defines the Room events table, one row per event with name, type, level, props text, flags and
 * three time columns.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only created_at and flags are indexed; every other column has no index.
 */
@Entity(
    tableName = "events",
    indices = [
        Index("created_at"),
        Index("flags")
    ]
)
internal class EventEntity {
    /**
     * Left at 0 on insert so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Long = 0

    @ColumnInfo(name = "ev_name")
    var eventName: String = ""

    @ColumnInfo(name = "ev_type")
    var eventType: String = ""

    @ColumnInfo(name = "user_id")
    var userId: Int = 0

    @ColumnInfo(name = "static_p_id")
    var staticPId: Int = 0

    @ColumnInfo(name = "ev_lv")
    var eventLevel: String = ""

    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "flags")
    var flags: Int = 0

    /**
     * These three time columns default to 0 in the schema, matching the field defaults.
     */
    @ColumnInfo(name = "created_at_utc", defaultValue = "0")
    var createdAtUtc: Long = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0
}
