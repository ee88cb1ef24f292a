package ads.cellrule.model

import com.google.gson.annotations.SerializedName

/**
 * Cell 项目信息
 */
class CellItem {
    /**
     * Cell 代码标识符
     */
    @SerializedName("cell_code")
    var cellCode: String = ""

    /**
     * Cell 名称
     */
    @SerializedName("cell_name")
    var cellName: String = ""

    /**
     * 运算符
     */
    @SerializedName("operator")
    var operator: String = ""

    /**
     * Cell 数值
     */
    @SerializedName("cell_value")
    var cellValue: Int = 0

    /**
     * Cell 规则信息
     */
    @SerializedName("cell_info")
    var cellInfo: CellRule? = null
}
