/*
 * Holds one Gson-mapped request group: its request setting, ad type, group id and the rid price
 * tiers from which getUnits builds its slot list.
 */
package ad.space

import com.google.gson.annotations.SerializedName

class AdRequestConfig2 {
    @SerializedName("ad_request_setting")
    var adRequestSetting: AdRequestConfig? = null

    @SerializedName("rid")
    var rid: AdPriceTiers? = null


    @SerializedName("ad_type")
    var adType: String = ""

    /**
     * group_id
     */
    @SerializedName("group_id")
    var groupId: String = ""

    @Transient
    var extra: String = ""

    /**
     * Returns an empty list when rid is null.
     */
    fun getUnits(): List<AdSlot2> = rid?.flatten() ?: emptyList()
}
