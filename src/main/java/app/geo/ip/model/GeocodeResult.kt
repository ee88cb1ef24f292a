package app.geo.ip.model

import app.json.serialization.annotations.SerializedName

class GeocodeResult<T> {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("regeocode")
    var regeocode: T? = null

    @SerializedName("info")
    var info: String = ""

    @SerializedName("infocode")
    var infocode: String = ""
}
