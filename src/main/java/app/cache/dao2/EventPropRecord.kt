package app.cache.dao2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 事件属性数据实体
 * 表名: common_eprop
 *
 * 用于存储事件的扩展属性数据
 * 通过 eid 与事件表关联，形成一对多关系
 *
 * 索引:
 * - 事件 ID + 属性名称（加速按事件和属性名的查询）
 */
@Entity(
    tableName = "common_eprop",
    indices = [
        Index(value = ["eid", "name"])
    ],
)
class EventPropRecord {

    /** 主键 ID，自增 */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * 关联的事件 ID
     * 对应 common_pre 表的主键
     */
    @ColumnInfo(name = "eid")
    var eid: Long = 0

    /**
     * 属性类型
     */
    @ColumnInfo(name = "type")
    var type: Int = 0

    /** 属性名称，用于标识属性 */
    @ColumnInfo(name = "name")
    var name: String = ""

    /** 字符串类型属性值 */
    @ColumnInfo(name = "v1")
    var v1: String = ""

    /**
     * 数值类型属性值
     */
    @ColumnInfo(name = "v2")
    var v2: Int = 0
}
