/*
 * Top-level strategy record read by Gson, holding an id, a version, a payload string and
 * CellRuleRecord entries that hold AdModules.
 */
package app.ads.tracking.core.model.strategy

import com.google.gson.annotations.SerializedName

class CellRecord {
    @SerializedName("strategy_id")
    var strategyId: Int = 0

    @SerializedName("strategy_ver")
    var strategyVer: Int = 0

    @SerializedName("callback_aim_module_array")
    var callbackAimModuleArray: List<CellRuleRecord> = emptyList()

    @SerializedName("payload")
    var payload: String = ""
}
