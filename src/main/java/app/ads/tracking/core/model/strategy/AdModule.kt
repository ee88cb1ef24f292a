/*
 * Holds one strategy module as Gson reads it from JSON. It carries timing and iteration counts,
 * the event name and type, a list of RuleItem conditions, a module type and window periods. It
 * also has seven decoded string constants.
 */
package app.ads.tracking.core.model.strategy

import com.google.gson.annotations.SerializedName
import com.q.bdo.StringDecoder2

class AdModule {
    @SerializedName("computing_time")
    var computingTime: Int = 0

    @SerializedName("iterative_num")
    var iterativeNum: Int = 0

    @SerializedName("event_name")
    var eventName: String = ""

    @SerializedName("event_type")
    var eventType: String = ""

    /**
     * A key missing from the JSON leaves this empty list, since the default constructor runs its
     * initializer first.
     */
    @SerializedName("module_rules")
    var moduleRules: List<RuleItem> = emptyList()

    @SerializedName("module_type")
    var moduleType: String = ""

    @SerializedName("window_periods")
    var windowPeriods: List<String> = emptyList()

    companion object {
        // Each constant is decoded once when the companion is initialized, and @JvmField exposes
        // it to Java as a static field.
        @JvmField
        val MODULE_VALUE_FIRST = StringDecoder2.decode(byteArrayOf(), 131)
        @JvmField
        val MODULE_VALUE_SECOND = StringDecoder2.decode(byteArrayOf(), 141)
        @JvmField
        val MODULE_VALUE_THIRD = StringDecoder2.decode(byteArrayOf(), 80)
        @JvmField
        val MODULE_VALUE_FOURTH = StringDecoder2.decode(byteArrayOf(), 221)
        @JvmField
        val MODULE_VALUE_FIFTH = StringDecoder2.decode(byteArrayOf(), 0)
        @JvmField
        val MODULE_VALUE_SIXTH = StringDecoder2.decode(byteArrayOf(), 166)
        @JvmField
        val MODULE_VALUE_SEVENTH = StringDecoder2.decode(byteArrayOf(), 231)
    }
}
