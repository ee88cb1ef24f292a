/*
 * Pairs a callback template string with the AdModules it applies to, as read by Gson.
 */
package app.ads.tracking.core.model.strategy

import com.google.gson.annotations.SerializedName

class CellRuleRecord {
    @SerializedName("callback_aim_template")
    var callbackAimTemplate: String = ""

    @SerializedName("modules")
    var modules: List<AdModule> = emptyList()
}
