/*
 * Room column mapping that pairs a row id with a props string and its updated_at time.
 */
package app.cache.store

import androidx.room.ColumnInfo

internal class PropsRecord(@ColumnInfo(name = "id") val rowId: Int) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""
}
