/*
 * Gson model of one air-quality reading: pollutant levels are floats that stay 0 when the JSON
 * omits them, while the nested index and description objects stay null.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class AirQualityReading {
    @SerializedName("so2")
    var so2 = 0f

    @SerializedName("co")
    var co = 0f

    @SerializedName("aqi")
    var aqi: AqiIndex? = null

    @SerializedName("pm25")
    var pm25 = 0f

    @SerializedName("pm10")
    var pm10 = 0f

    @SerializedName("no2")
    var no2 = 0f

    @SerializedName("o3")
    var o3 = 0f

    @SerializedName("description")
    var description: Description? = null

    /**
     * Holds the index under two JSON keys, usa and chn; either value stays 0 when its key is
     * missing.
     */
    class AqiIndex {
        @SerializedName("usa")
        var usaIndex = 0f

        @SerializedName("chn")
        var chnIndex = 0f
    }

    class Description {
        @SerializedName("usa")
        var usaText = ""

        @SerializedName("chn")
        var chnText = ""
    }
}
