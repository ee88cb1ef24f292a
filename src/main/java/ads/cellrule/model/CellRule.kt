package ads.cellrule.model

import com.google.gson.annotations.SerializedName

/**
 * Cell 规则配置信息
 */
class CellRule {
    /**
     * 是否为第一天
     */
    @SerializedName("is_first_day")
    var isFirstDay: Boolean = false


    /**
     * 时间范围
     */
    @SerializedName("time_frame")
    var timeFrame: Int = 0

    /**
     * 留存事件
     */
    @SerializedName("retention_event")
    var retentionEvent: String = ""


    /**
     * 窗口期列表
     */
    @SerializedName("window_periods")
    var windowPeriods: MutableList<String>? = null
    /**
     * 规则适用范围
     */
    @SerializedName("applied_range")
    var appliedRange: String = ""

    /**
     * 附加信息，不参与序列化
     */
    @Transient
    var cellExtra: ProductIds? = null

    /**
     * Cell 行为类型
     */
    @SerializedName("cell_behavior_type")
    var cellBehaviorType: String = ""

    /**
     * Cell 类型
     */
    @SerializedName("cell_type")
    var cellType: String = ""

    /**
     * 广告类型
     */
    @SerializedName("ad_type")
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
    @SerializedName("space_id")
    var spaceId: String = ""

    /**
     * 满足条件标识
     */
    @SerializedName("satisfy")
    var satisfy: Int = 0
}
