/*
 * Describes one cell condition that Gson fills from JSON, alongside lookup, tags and extras, which
 * Gson skips and code must set. getFactory builds a CellFactory from the operator once and keeps
 * it. resolveSatisfy and isSpecialBehavior compare the type fields with decoded strings. The
 * companion exposes decoded constants.
 */
package app.ad.cell.model

import com.google.gson.annotations.SerializedName
import app.util.strings.codec.impl.StringCodec
import com.q.bdo.StringDecoder
import kotlin.jvm.Transient

class CellCondition {
    @Transient
    var lookup: CodeLookup? = null

    @Transient
    var tags: List<String> = emptyList()
    
    @Transient
    var extras: List<String> = emptyList()

    @SerializedName("cell_code")
    var cellCode: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("cell_type")
    var cellType: String = ""
    @SerializedName("cell_behavior_type")
    var cellBehaviorType: String = ""
    @SerializedName("time_frame")
    var timeFrame: Int = 0
    @SerializedName("cell_value")
    var cellValue: Int = 0

    @SerializedName("satisfy")
    var satisfy: Int = 0
    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    private var factoryField: CellFactory? = null

    // Created from the operator on first use and cached afterwards.
    fun getFactory(): CellFactory {
        // The operator at the time of the first call decides the factory, so changing operator
        // later does not rebuild it.
        if (factoryField == null) {
            factoryField = CellFactory.create(operator)
        }
        return factoryField!!
    }

    // Only one cell type counts the satisfy value.
    fun resolveSatisfy(): Int {
        // For example, satisfy 3 with any other cell type returns 0.
        return if (cellType == StringCodec.decode(byteArrayOf(), 233))
            satisfy else 0
    }

    fun isSpecialBehavior(): Boolean {
                // The comparison is plain string equality, so case and spacing must match exactly.
                return cellBehaviorType == StringDecoder.decode(byteArrayOf(), 226) ||
               cellBehaviorType == StringDecoder.decode(byteArrayOf(), 169) ||
               cellBehaviorType == StringDecoder.decode(byteArrayOf(), 50)
    }

    companion object {
        @JvmField val CONST_1: String = StringDecoder.decode(byteArrayOf(), 48)
        @JvmField val CONST_2: String = StringDecoder.decode(byteArrayOf(), 141)
        @JvmField val CONST_3: String = StringDecoder.decode(byteArrayOf(), 133)
        @JvmField val CONST_4: String = StringDecoder.decode(byteArrayOf(), 59)
        @JvmField val CONST_5: String = StringDecoder.decode(byteArrayOf(), 182)
        @JvmField val CONST_6: String = StringDecoder.decode(byteArrayOf(), 39)
        @JvmField val CONST_7: String = StringCodec.decode(byteArrayOf(), 115)
        @JvmField val CONST_8: String = StringCodec.decode(byteArrayOf(), 48)
        @JvmField val CONST_9: String = StringDecoder.decode(byteArrayOf(), 162)
        @JvmField val CONST_10: String = StringCodec.decode(byteArrayOf(), 168)
        @JvmField val CONST_11: String = StringDecoder.decode(byteArrayOf(), 255)
        @JvmField val CONST_12: String = StringCodec.decode(byteArrayOf(), 197)
        @JvmField val CONST_13: String = StringCodec.decode(byteArrayOf(), 30)
    }
}
