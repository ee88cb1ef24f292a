/*
 * Gson response wrapper holding two status codes from aos and acs plus a nullable list of tab
 * attributes.
 */
package app.databinding.model

import com.google.gson.annotations.SerializedName

data class TabListResponse(
    @SerializedName("aos") val appStatus: Int = 0,
    @SerializedName("acs") val accessStatus: Int = 0,
    @SerializedName("data") val tabs: List<TabAttribute>? = null
) {
    companion object
}
