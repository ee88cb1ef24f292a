/*
 * Holds a geocoding reply parsed by Gson, with the count and status codes kept as strings and the
 * matches in geocodes.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
    @SerializedName("count") val count: String,
    @SerializedName("geocodes") val geocodes: List<GeocodeAddress>,
    @SerializedName("info") val info: String,
    @SerializedName("infocode") val infocode: String,
    @SerializedName("status") val status: String
)
