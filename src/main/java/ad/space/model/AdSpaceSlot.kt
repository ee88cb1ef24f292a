/*
 * Gson model that ties one space id and its id type to a list of ad units.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName

data class AdSpaceSlot(
    @SerializedName("space_id")
    val spaceId: String,
    @SerializedName("space_id_type")
    val spaceIdType: String,
    @SerializedName("slot")
    val slots: List<AdUnit>
)
