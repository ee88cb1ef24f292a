/*
 * Holds ad-style settings that Gson fills from the JSON keys given by SerializedName. Fields
 * missing from the JSON keep their initializer defaults.
 */
package ads.config

import app.util.TextDecoder
import com.google.gson.annotations.SerializedName

class AdStyleConfig {

    @SerializedName(value = "highAdStyle")
    var styles: MutableList<AdLayoutConfig>? = null

    @SerializedName("minInterval")
    var minInterval: String? = TextDecoder.decode(byteArrayOf(), 153)

    @SerializedName("maxInterval")
    var maxInterval: String? = ""

    @SerializedName("highAdFas")
    var adFas: String = TextDecoder.decode(byteArrayOf(), 146)

}
