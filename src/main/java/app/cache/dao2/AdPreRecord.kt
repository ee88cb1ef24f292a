/*
 * Defines the Room entity for the adpre table, where each row stores a pre-cached ad event with
 * its time, ECPM, type, raw type, space ID and ad ID. The composite index starts with created_at,
 * so it serves queries that filter on time first.
 */
package app.cache.dao2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 广告预缓存数据实体
 * 表名: adpre
 */
@Entity(
    tableName = "adpre", indices = [Index(
        value = ["created_at", "ecpm", "adt", "space_id"],
    )]
)
/**
 * Room treats an id of 0 as unset and assigns the generated key on insert; until set, text fields
 * stay empty and numbers stay 0.
 */
class AdPreRecord {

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

    /**
     * 广告价格（ECPM）
     */
    @ColumnInfo(name = "ecpm")
    var ecpm: Int = 0

    /** 事件名称 */
    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    /**
     * 广告类型
     */
    @ColumnInfo(name = "adt")
    var adt: String = ""

    /**
     * 原始广告类型
     */
    @ColumnInfo(name = "adt_raw")
    var adtRaw: String = ""

    /**
     * 广告位 ID
     */
    @ColumnInfo(name = "space_id")
    var spaceId: String = ""

    /** 广告 ID */
    @ColumnInfo(name = "aid")
    var aid: String = ""
}
