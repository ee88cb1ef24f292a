package ads.cellrule.model

import com.google.gson.annotations.SerializedName as oOOoo0

/**
 * Cell 规则配置信息
 */
class CellRule {
    /**
     * 是否为第一天
     */
    @oOOoo0("is_first_day")
    var isFirstDay: Boolean = false


    /**
     * 时间范围
     */
    @oOOoo0("time_frame")
    var timeFrame: Int = 0

    /**
     * 留存事件
     */
    @oOOoo0("retention_event")
    var retentionEvent: String = ""


    /**
     * 窗口期列表
     */
    @oOOoo0("window_periods")
    var windowPeriods: MutableList<String>? = null
    /**
     * 规则适用范围
     */
    @oOOoo0("applied_range")
    var appliedRange: String = ""

    /**
     * 附加信息，不参与序列化
     */
    @Transient
    var cellExtra: ProductIds? = null

    /**
     * Cell 行为类型
     */
    @oOOoo0("cell_behavior_type")
    var cellBehaviorType: String = ""

    /**
     * Cell 类型
     */
    @oOOoo0("cell_type")
    var cellType: String = ""

    /**
     * 广告类型
     */
    @oOOoo0("ad_type")
    var adType: String = ""

    /**
     * 不参与序列化
     */
    @Transient
    var transientId: String = ""

    /**
     * 不参与序列化
     */
    @Transient
    var transientNote: String = ""

    /**
     * 广告位标识
     */
    @oOOoo0("space_id")
    var spaceId: String = ""

    /**
     * 满足条件标识
     */
    @oOOoo0("satisfy")
    var satisfy: Int = 0
}
