package app.geo.ip.model

import com.google.gson.annotations.SerializedName

/**
 * Most fields are typed Any?, so Gson keeps whatever JSON value type arrives for them rather than
 * forcing a String.
 */
data class AddressComponent(
    @SerializedName("adcode") val adcode: String,
    @SerializedName("building") val building: PoiAttribute?,
    @SerializedName("businessAreas") val businessAreas: List<Any?>?,
    @SerializedName("city") val city: Any?,
    @SerializedName("citycode") val citycode: Any?,
    @SerializedName("country") val country: Any?,
    @SerializedName("district") val district: Any?,
    @SerializedName("neighborhood") val neighborhood: Any?,
    @SerializedName("province") val province: Any?,
    @SerializedName("streetNumber") val streetNumber: Any?,
    @SerializedName("towncode") val towncode: Any?,
    @SerializedName("township") val township: Any?,
) {
    fun getCityOrProvince(): String {
        // The as? casts turn a non-string value, such as a decoded JSON array, into null instead
        // of throwing.
        val cityStr = city as? String
        val provinceStr = province as? String
        // City takes priority, then province, then empty. For example, a city decoded as a list
        // with province "A" yields "A".
        return cityStr ?: provinceStr ?: ""
    }
}
