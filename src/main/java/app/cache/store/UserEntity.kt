/*
 * Defines the Room users table: one row per user id with a props string, a logout time, and
 * created and updated times.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "users",
    indices = [
        Index("logout_at")
    ]
)
internal class UserEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var rowId: Int = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "logout_at", defaultValue = "o")
    var logoutAt: Long = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0
}
