package app.geo.ip.model

import app.location.amap.GeoPointParser
import app.net.geo.Point2
import com.google.gson.annotations.SerializedName

/**
 * IP 定位接口返回的数据。
 */
data class IpLocation(
    @field:SerializedName("adcode")
    val adcode: String,

    @field:SerializedName("city")
    val city: String,

    @field:SerializedName("country")
    val country: String,

    @field:SerializedName("district")
    val district: String,

    @field:SerializedName("info")
    val info: String,

    @field:SerializedName("infocode")
    val infocode: String,

    @field:SerializedName("ip")
    val ip: String,

    @field:SerializedName("isp")
    val isp: String,

    @field:SerializedName("location")
    val location: String,

    @field:SerializedName("province")
    val province: String,

    @field:SerializedName("status")
    val status: String
) {
    /** 已解析的坐标，默认为 (-1, -1) */
    var position: Point2 = Point2(-1.0, -1.0)

    /**
     * 将 location 字符串解析为 [Point2]。
     */
    fun parseLocation(): Point2 =
        GeoPointParser.parsePoint(location)
}
