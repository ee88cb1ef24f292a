/*
 * Gson model for an IP lookup reply; each field maps to the same-named JSON key and keeps an empty
 * string when that key is absent.
 */
package app.config.holder.log

import com.google.gson.annotations.SerializedName as JsonField

/**
 * IP 信息响应数据
 */
class IpInfo {
    @JsonField("ip")        var ip: String = ""
    @JsonField("hostname")  var hostname: String = ""
    @JsonField("city")      var city: String = ""
    @JsonField("region")    var region: String = ""
    @JsonField("country")   var country: String = ""
    @JsonField("loc")       var loc: String = ""
    @JsonField("org")       var org: String = ""
}
