/*
 * Holds one ad plan that Gson fills from JSON, plus a label and a factory that Gson skips.
 * getFactory builds a CellFactory once from a decoded name and reuses it, and toString joins
 * decoded text with the id, label and aim type.
 */
package app.ad.cell.model

import app.ads.tracking.core.model.strategy.AdModule
import com.google.gson.annotations.SerializedName
import app.util.strings.codec.impl.StringCodec
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import kotlin.jvm.Transient

class AdPlan {
    @SerializedName("aim_type")
    var aimType: String = ""
    @SerializedName("modules")
    var modules: List<AdModule> = emptyList()

    @SerializedName("ver")
    var version: Int = 0

    @SerializedName("id")
    var id: String = ""

    /**
     * Gson leaves transient fields out, so label is never read from JSON and must be set in code
     * after parsing.
     */
    @Transient
    var label: String = ""

    @Transient
    private var factoryField: CellFactory? = null

    // Created on first use and cached afterwards.
    fun getFactory(): CellFactory {
        if (factoryField == null) {
            factoryField = CellFactory.create(
                StringCodec.decode(
                    byteArrayOf(),
                    21
                )
            )
        }
        // The check above fills the field on the first call, so it is not null here.
        return factoryField!!
    }

    override fun toString(): String {
        // The builder holds decoded text, id, label and aim type in that order, and StringHelper
        // gets it with a second decoded value to produce the returned string.
        return StringHelper.appendDecodedReturn(
            byteArrayOf(87, 126),
            238,
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 180))
                .append(id)
                .append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        92
                    )
                )
                .append(label)
                .append(
                    StringCodec.decode(
                        byteArrayOf(),
                        163
                    )
                )
                .append(aimType)
        )
    }
}
