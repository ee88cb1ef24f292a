package ads.cellrule.model

import com.google.gson.annotations.SerializedName as oOOoo0

/**
 * Cell 项目信息
 */
class CellItem {
    /**
     * Cell 代码标识符
     */
    @oOOoo0("cell_code")
    var cellCode: String = ""

    /**
     * Cell 名称
     */
    @oOOoo0("cell_name")
    var cellName: String = ""

    /**
     * 运算符
     */
    @oOOoo0("operator")
    var operator: String = ""

    /**
     * Cell 数值
     */
    @oOOoo0("cell_value")
    var cellValue: Int = 0

    /**
     * Cell 规则信息
     */
    @oOOoo0("cell_info")
    var cellInfo: CellRule? = null
}
