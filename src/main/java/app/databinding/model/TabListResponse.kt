package app.databinding.model

import app.json.mapping.annotation.SerializedName

data class TabListResponse(
    @SerializedName("aos") val appStatus: Int = 0,
    @SerializedName("acs") val accessStatus: Int = 0,
    @SerializedName("data") val tabs: List<TabAttribute>? = null
) {
    companion object
}
