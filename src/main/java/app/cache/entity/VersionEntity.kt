/*
 * Maps one row of the Room table versionDB: a generated id, a version code, a version name and an
 * update note.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, the default id of 0 lets Room assign a fresh key on insert.
 */
@Entity(tableName = "versionDB")
data class VersionEntity (
    @ColumnInfo(name = "_id") @PrimaryKey(autoGenerate = true) val versionId: Long? = 0,
    @ColumnInfo(name = "version_code") val versionCode: Int? = 0,
    @ColumnInfo(name = "version_name") val versionName: String? = "",
    @ColumnInfo(name = "update") val updateNote: String? = "",
)
