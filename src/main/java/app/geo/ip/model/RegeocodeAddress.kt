/*
 * Holds one reverse-geocoding result that Gson reads from JSON, mapping the formatted_address key
 * onto formattedAddress.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName

/**
 * The four List<Any>? fields are untyped, so Gson fills them with generic maps or primitives.
 */
data class RegeocodeAddress(
    @SerializedName("addressComponent") val addressComponent: AddressComponent,
    @SerializedName("aois") val aois: List<Any>?,
    @SerializedName("formatted_address") val formattedAddress: String,
    @SerializedName("pois") val pois: List<Any>?,
    @SerializedName("roadinters") val roadinters: List<Any>?,
    @SerializedName("roads") val roads: List<Any>?
)
