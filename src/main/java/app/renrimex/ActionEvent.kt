package app.renrimex

import com.google.gson.annotations.SerializedName
import com.q.bdo.StringDecoder
import com.support.strings.codec.impl.TextDecoder

data class ActionEvent(

    @SerializedName("d_model")
    var model: String? = null,

    @SerializedName("atCtr")
    var atCounter: String? = null,

    @SerializedName("atTime")
    var atTime: Long = 0,

    @SerializedName("reportCtr")
    var reportCounter: String? = StringDecoder.decode(byteArrayOf(), 171),

    @SerializedName("actType")
    var actionType: String = TextDecoder.decode(byteArrayOf(), 45),

    @SerializedName("sfCtr")
    var sfCounter: String? = StringDecoder.decode(byteArrayOf(), 215),

    @SerializedName("scit")
    var scitCode: String? = StringDecoder.decode(byteArrayOf(), 70),

    @SerializedName("modify_version")
    var modifyVersion: Int = -1
) {
    fun isSpecialReport(): Boolean {
        return this.reportCounter == TextDecoder.decode(byteArrayOf(), 90)
    }

    fun isBaseEvent(): Boolean {
        return this.atCounter == TextDecoder.decode(byteArrayOf(), 238)
               && this.model == StringDecoder.decode(byteArrayOf(), 114)
    }

    fun parseActionType(): Int {
        return try {
            this.actionType.toInt()
        } catch (e: Exception) {
            0
        }
    }
}
