/*
 * Holds ad placement code ids and an SDK app id, each bound to a JSON key of the same name; every
 * field starts as an empty string when its key is absent.
 */
package ads.config

import com.google.gson.annotations.SerializedName as JsonName

class AdCodeConfig {
    @JsonName("interstitialCodeId")
    var interstitialCodeId: String = ""

    @JsonName("preAdCodeId")
    var preAdCodeId: String = ""

    @JsonName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @JsonName("bannerCodeId")
    var bannerCodeId: String = ""

    @JsonName("minAdCodeId")
    var minAdCodeId: String = ""

    @JsonName("sdkAppid")
    var sdkAppid: String = ""
}
