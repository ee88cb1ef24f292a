/*
 * Maps one Gson-deserialized geocoded address and turns its location string into a Point2 on
 * request. Several fields are typed Any, so the JSON may carry values of different types there. A
 * separate latLon point, serialized under the name latlon, starts at (-1.0, -1.0) until setLatLon
 * replaces it. parseLocation does not store its result in latLon, so a caller that wants the two
 * to match must pass the parsed point to setLatLon itself.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName
import app.location.amap.GeoPointParser
import app.net.geo.Point2
import app.util.text.crypt.impl.StringDecoder
import com.q.bdo.StringDecoder2

/**
 * IP地址解析的地址
 * @param adCode 行政区域编码
 * @param city 城市名称
 * @param cityCode 电话区号
 * @param country 国家名称
 * @param district 行政区域名称
 * @param formattedAddress 格式化地址
 * @param level 地址的类型
 * @param location 经纬度
 * @param province 省/直辖市名称
 * @param township 乡镇名称
 */
data class GeocodeAddress(
    @SerializedName("adcode") val adCode: String,
    @SerializedName("city") val city: Any,
    @SerializedName("citycode") val cityCode: String,
    @SerializedName("country") val country: String,
    @SerializedName("district") val district: Any,
    @SerializedName("formatted_address") val formattedAddress: Any,
    @SerializedName("level") val level: Any,
    @SerializedName("location") val location: String,
    @SerializedName("province") val province: Any,
    @SerializedName("township") val township: Any,
) {
    /**
     * This is declared in the body rather than the constructor, so it takes no part in the
     * generated equals, hashCode and copy; two addresses that differ only here compare equal.
     */
    @SerializedName("latlon")
    private var latLon: Point2 = Point2(-1.0, -1.0)

    /** 将经纬度字符串解析为坐标点 */
    fun parseLocation(): Point2 {
        // GeoPointParser parses the string again on every call, and the result is not cached.
        return GeoPointParser.parsePoint(location)
    }

    fun setLatLon(latLon: Point2) {
        this.latLon = latLon
    }

    override fun toString(): String {
        // Joins decoded label fragments with each constructor field and a closing ')'; latLon is
        // not included.
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 179)).append(adCode)
            .append(StringDecoder2.decode(byteArrayOf(), 2)).append(city)
            .append(StringDecoder2.decode(byteArrayOf(), 47)).append(cityCode)
            .append(StringDecoder2.decode(byteArrayOf(), 225)).append(country)
            .append(StringDecoder2.decode(byteArrayOf(), 135)).append(district)
            .append(StringDecoder.decode(byteArrayOf(), 118)).append(formattedAddress)
            .append(StringDecoder2.decode(byteArrayOf(), 48)).append(level)
            .append(StringDecoder2.decode(byteArrayOf(), 45)).append(location)
            .append(StringDecoder2.decode(byteArrayOf(), 59)).append(province)
            .append(StringDecoder.decode(byteArrayOf(), 152)).append(township)
            .append(')')
            .toString()
    }
}
