/*
 * Defines the Room entity for common_pre, one row per named, timestamped event, which EventDao
 * counts and looks up by created_at and ev_name.
 */
package app.cache.dao2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 事件记录数据实体
 * 表名: common_pre
 *
 * 用于存储事件记录的持久化数据
 *
 * 索引:
 * - 创建时间 + 事件名称（加速按时间范围和事件名查询）
 */
@Entity(
    tableName = "common_pre",
    indices = [
        Index(value = ["created_at", "ev_name"])
    ],
)
/**
 * To link common_eprop rows, insertEventWithProps uses the row ID that insert returns, not this
 * object's id field.
 */
class EventRecord {

    /** 主键 ID，自增 */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * 事件创建时间戳
     * 用于时间范围查询和统计
     */
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    /** 事件名称 */
    @ColumnInfo(name = "ev_name")
    var evName: String = ""
}
