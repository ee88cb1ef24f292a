/*
 * Gson model for sunrise and sunset times; both nested objects are created up front, so they stay
 * non-null when the JSON omits them.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

open class SunTimes {
    @SerializedName("sunset")
    var sunset = SunsetInfo()

    @SerializedName("sunrise")
    var sunrise = SunriseInfo()

    class SunriseInfo {
        @SerializedName("time")
        var time = ""
    }

    class SunsetInfo {
        @SerializedName("time")
        var time = ""
    }
}
