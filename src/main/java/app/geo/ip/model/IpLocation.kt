package app.geo.ip.model

import app.location.amap.GeoPointParser
import app.net.geo.Point2
import com.google.gson.annotations.SerializedName as oOOoo0

/**
 * IP 定位接口返回的数据。
 */
data class IpLocation(
    @field:oOOoo0("adcode")
    val adcode: String,

    @field:oOOoo0("city")
    val city: String,

    @field:oOOoo0("country")
    val country: String,

    @field:oOOoo0("district")
    val district: String,

    @field:oOOoo0("info")
    val info: String,

    @field:oOOoo0("infocode")
    val infocode: String,

    @field:oOOoo0("ip")
    val ip: String,

    @field:oOOoo0("isp")
    val isp: String,

    @field:oOOoo0("location")
    val location: String,

    @field:oOOoo0("province")
    val province: String,

    @field:oOOoo0("status")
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
