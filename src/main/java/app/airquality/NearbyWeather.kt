/*
 * Holds two readings that Gson reads from JSON: a local one that names its datasource, and a
 * nearest one that carries a distance. Numbers start at zero and strings start empty, so an absent
 * key reads as those values.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class NearbyWeather {
    @SerializedName("local")
    var local = LocalWeather()

    @SerializedName("nearest")
    var nearest = NearestWeather()

    class LocalWeather {
        @SerializedName("intensity")
        var intensity = 0f

        @SerializedName("status")
        var status = ""

        @SerializedName("datasource")
        var datasource = ""
    }

    class NearestWeather {
        @SerializedName("distance")
        var distance = 0f

        @SerializedName("intensity")
        var intensity = 0f

        @SerializedName("status")
        var status = ""
    }
}
