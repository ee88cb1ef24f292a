/*
 * Groups five life indexes that Gson reads from JSON, each holding an index number and a
 * description. Every field starts with a default instance or value, so a key missing from the JSON
 * leaves that default in place. The nested classes are open so that per-day types, such as
 * ColdRiskDay and UltravioletDay, can extend them with a date.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class LifeIndexes {
    @SerializedName("ultraviolet")
    var ultraviolet = UltravioletIndex()

    @SerializedName("comfort")
    var comfort = ComfortIndex()

    /**
     * The JSON key "carWashing" differs from the property name carWash, so renaming the annotation
     * would break the mapping.
     */
    @SerializedName("carWashing")
    var carWash = CarWashIndex()

    @SerializedName("dressing")
    var dressing = DressingIndex()

    @SerializedName("coldRisk")
    var coldRisk = ColdRiskIndex()

    open class ComfortIndex {
        @SerializedName("index")
        var index = 0

        // Unlike the other four index classes, desc here is non-null and starts empty rather than
        // null.
        @SerializedName("desc")
        var desc = ""
    }

    open class UltravioletIndex {
        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("index")
        var index = 0
    }

    open class CarWashIndex {
        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("index")
        var index = 0
    }

    open class DressingIndex {
        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("index")
        var index = 0
    }

    open class ColdRiskIndex {
        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("index")
        var index = 0
    }
}
