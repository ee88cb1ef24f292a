/*
 * Room column mapping of a row id, a props string and its update time, refreshed from a
 * StaticProps.
 */
package app.cache.store

import androidx.room.ColumnInfo

internal class AppPropsRecord(@ColumnInfo(name = "id") val rowId: Int) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""

    fun updateFrom(staticProps: StaticProps) {
        props = staticProps.props
        // Stamped after the copy, in wall-clock milliseconds.
        updatedAt = System.currentTimeMillis()
    }
}
