/*
 * Room column mapping that pairs a row id with a user_id string and its updated_at time.
 */
package app.cache.store

import androidx.room.ColumnInfo

internal class UserIdRecord(@ColumnInfo(name = "id") val rowId: Int) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""
}
