package ad.space.model

import com.google.gson.annotations.SerializedName

/**
 * 广告单元
 * @param ritId 广告单元ID
 * @param position 广告顺序
 */
data class AdUnit(
    @SerializedName("rit_id")
    val ritId: String,
    @SerializedName("rit_type")
    val ritType: String,
    @SerializedName("rit_id_ecpm")
    val ritIdEcpm: String) {

    var position: Int = 0
}
