/*
 * Describes one condition of an AdModule as read by Gson: a compare type, a property key and a
 * threshold kept as a string.
 */
package app.ads.tracking.core.model.strategy

import com.google.gson.annotations.SerializedName
import app.util.text.codec.impl.StringDecoder
import com.q.bdo.StringDecoder2

class RuleItem {
    @SerializedName("prop_compare_type")
    var compareType: String = ""

    @SerializedName("prop_key")
    var key: String = ""

    @SerializedName("threshold")
    var threshold: String = ""

    companion object {
        /**
         * These constants use two different decoders, StringDecoder and StringDecoder2, and are
         * set when the companion is initialized.
         */
        @JvmField
        val RULE_VALUE_FIRST = StringDecoder.decode(byteArrayOf(), 32)
        @JvmField
        val RULE_VALUE_SECOND = StringDecoder2.decode(byteArrayOf(), 255)
        @JvmField
        val RULE_VALUE_THIRD = StringDecoder.decode(byteArrayOf(), 178)
    }
}
