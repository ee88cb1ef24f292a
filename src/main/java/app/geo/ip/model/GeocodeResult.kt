/*
 * Gson-mapped envelope of a geocoding response, carrying status and info codes.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName

class GeocodeResult<T> {
    @SerializedName("status")
    var status: Int = 0

    /**
     * The caller chooses payload type T; it stays null when the JSON has no regeocode key.
     */
    @SerializedName("regeocode")
    var regeocode: T? = null

    @SerializedName("info")
    var info: String = ""

    @SerializedName("infocode")
    var infocode: String = ""
}
